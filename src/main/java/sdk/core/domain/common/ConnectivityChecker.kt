package sdk.core.domain.common

import javax.inject.Inject

// NET's stand-in for DOMAIN's class of the same name (the merge keeps DOMAIN's).
// DownloadOnlyInterceptor calls isConnected().
class ConnectivityChecker @Inject constructor() {
    @Volatile
    var connected: Boolean = true

    fun isConnected(): Boolean = connected
}
