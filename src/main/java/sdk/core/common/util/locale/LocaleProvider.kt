/*
 * Returns the JVM default locale, read afresh on every call.
 */
package sdk.core.common.util.locale

import java.util.Locale
import javax.inject.Inject

class LocaleProvider @Inject constructor() {
    fun locale(): Locale = Locale.getDefault()
}
