/*
 * Reports non-fatal exceptions to the API as SDK errors, built from the player's application key,
 * the current experience, the exception message and a fixed version string.
 */
package com.norvinia.norvinia_player.di

import com.norvinia.norvinia_player.NorviniaPlayer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.core.domain.model.SdkError
import sdk.core.domain.usecase.PostSdkError
import sdk.core.domain.contract.NonFatalExceptionLogger
import javax.inject.Inject

class ApiNonFatalExceptionLogger @Inject constructor(
    private val postSdkError: PostSdkError
) : NonFatalExceptionLogger {
    override fun logNonFatalException(throwable: Throwable) {
        // Launched in GlobalScope, so the call returns without waiting for the post to finish.
        GlobalScope.launch {
            postSdkError(
                SdkError(
                    NorviniaPlayer.applicationKey,
                    NorviniaPlayer.getExperience(),
                    throwable.message,
                    "0.2.24"
                )
            )
        }
    }
}
