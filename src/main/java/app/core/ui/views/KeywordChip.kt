/*
 * Builds a Material Chip from a keyword's text, a chip style resource and a text appearance
 * resource.
 */
package app.core.ui.views

import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

/** A keyword shown as a chip. */
object KeywordChip {
    data class Configuration(val text: String) {
        /** Builds the chip, styled by [chipStyle] and with its text in [textAppearance]. */
        fun createChipView(context: Context, @StyleRes chipStyle: Int, @StyleRes textAppearance: Int): View =
            Chip(context).apply {
                // The drawable takes its attributes only from chipStyle, because no AttributeSet
                // (null) and no default attribute (0) are given.
                setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, chipStyle))
                setTextAppearance(textAppearance)
                // The label is needed here because inside apply a bare `text` means the Chip's own
                // property.
                text = this@Configuration.text
            }
    }
}
