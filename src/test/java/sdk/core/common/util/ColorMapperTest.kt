/*
 * Checks ColorMapper.parse: six hex digits become an opaque ARGB int, eight are read with their
 * alpha as written, and a wrong length or a non-hex digit gives null.
 */
package sdk.core.common.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ColorMapperTest {
    @Test
    fun readsRgbAsOpaqueAndArgbAsWrittenAndRejectsTheRest() {
        val mapper = ColorMapper()
        assertEquals(0xFFFF009E.toInt(), mapper.parse("#ff009e"))
        assertEquals(0x80FF009E.toInt(), mapper.parse("#80FF009E"))
        assertNull(mapper.parse("#ff009"))
        assertNull(mapper.parse("#gg009e"))
    }
}
