/*
 * The modes the player can take; Button and Banner carry a mode name, and Floating carries none.
 */
package sdk.core.domain.model

sealed class PlayerMode {
    data class Button(val modeName: String) : PlayerMode()
    data class Banner(val modeName: String) : PlayerMode()
    object Floating : PlayerMode()
}
