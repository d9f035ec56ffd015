/*
 * Gives view models a coroutine scope on the main dispatcher that lives until the view model is
 * cleared.
 */
package sdk.core.common.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import sdk.core.domain.model.AppDispatchers

/** A view model whose coroutines run on the main dispatcher until it is cleared. */
abstract class BaseViewModel(protected val appDispatchers: AppDispatchers) : ViewModel(), kotlinx.coroutines.CoroutineScope {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + appDispatchers.main

    override fun onCleared() {
        // Cancelling the job stops running coroutines, and any launched after clearing are
        // cancelled at once.
        cancel()
        super.onCleared()
    }
}
