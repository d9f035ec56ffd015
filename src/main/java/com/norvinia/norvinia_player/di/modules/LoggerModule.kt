package com.norvinia.norvinia_player.di.modules

import com.norvinia.norvinia_player.di.ApiNonFatalExceptionLogger
import dagger.Binds
import dagger.Module
import sdk.core.domain.contract.NonFatalExceptionLogger

/**
 * The SDK's own events go through SdkEventLogger, which the graph injects as it is; only the
 * non-fatal exception logger is bound to an interface.
 */
@Module
internal abstract class LoggerModule {

    /**
     * Non-fatal exceptions are posted to the API as SDK errors.
     */
    @Binds
    abstract fun bindNonFatalExceptionLogger(firebaseLogger: ApiNonFatalExceptionLogger): NonFatalExceptionLogger

}
