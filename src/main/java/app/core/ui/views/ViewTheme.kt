/*
 * Gives the colour resource that a themed view uses for its text.
 */
package app.core.ui.views

import androidx.annotation.ColorRes

/** Colours a themed view applies to its text. */
interface ViewTheme {
    @get:ColorRes
    val textColorRes: Int
}
