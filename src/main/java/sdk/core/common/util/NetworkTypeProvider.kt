/*
 * Guesses the network kind by listing interfaces that are up and not loopback and matching their
 * name prefixes.
 */
package sdk.core.common.util

import java.net.NetworkInterface
import javax.inject.Inject

/** The kind of network in use, told from the names of the interfaces that are up. */
class NetworkTypeProvider @Inject constructor() {
    fun networkType(): String {
        val names = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }.map { it.name }
        }.getOrDefault(emptyList())
        // The order decides: wlan0 and rmnet0 both up gives wifi, eth0 alone gives other, and a
        // failed or empty listing gives none.
        return when {
            names.any { it.startsWith("wlan") } -> "wifi"
            names.any { it.startsWith("rmnet") || it.startsWith("ccmni") } -> "cellular"
            names.isEmpty() -> "none"
            else -> "other"
        }
    }
}
