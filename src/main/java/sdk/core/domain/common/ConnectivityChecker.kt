/*
 * Checks the network interfaces: false when none besides loopback is up, when the enumeration is
 * null, or when any exception is thrown.
 */
package sdk.core.domain.common

import java.net.NetworkInterface
import javax.inject.Inject

/** Online means some network interface other than loopback is up. */
class ConnectivityChecker @Inject constructor() {
    fun isConnected(): Boolean = runCatching {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && !it.isLoopback }
    }.getOrDefault(false)
}
