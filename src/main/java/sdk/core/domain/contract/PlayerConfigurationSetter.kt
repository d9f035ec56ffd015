/*
 * Receives the player's progress colour as a single Int.
 */
package sdk.core.domain.contract

/** Takes the player look an experience asks for (its accent colour) for the screens to use. */
interface PlayerConfigurationSetter {
    fun apply(progressColor: Int)
}
