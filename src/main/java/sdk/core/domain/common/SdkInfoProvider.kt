/*
 * Reports the SDK's fixed version string, the same on every instance.
 */
package sdk.core.domain.common

import javax.inject.Inject

class SdkInfoProvider @Inject constructor() {
    val version: String get() = SDK_VERSION

    companion object {
        const val SDK_VERSION = "0.2.24"
    }
}
