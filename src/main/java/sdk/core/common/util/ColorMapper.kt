/*
 * Turns a hex colour string into an ARGB Int.
 */
package sdk.core.common.util

import javax.inject.Inject

/** Reads a colour written as #RRGGBB or #AARRGGBB; null for anything else. */
class ColorMapper @Inject constructor() {
    fun parse(color: String): Int? {
        val hex = color.trim().removePrefix("#")
        if (hex.length != 6 && hex.length != 8) return null
        val value = hex.toLongOrNull(16) ?: return null
        // Six digits get full alpha: "#FF8800" becomes 0xFFFF8800; eight keep their own alpha, as
        // in 80FF0000.
        return if (hex.length == 6) (0xFF000000 or value).toInt() else value.toInt()
    }
}
