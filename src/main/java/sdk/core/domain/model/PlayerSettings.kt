/*
 * The player's appearance and display mode. The mode property lets the floating switch override
 * the configured mode; for example, Banner with floating enabled yields Floating, and Banner with
 * it disabled stays Banner. progressColor is null whenever accentColorInt is null.
 */
package sdk.core.domain.model

/**
 * The player's look: one type for what the SDK facade calls the view themes and what the
 * configuration mapper builds as player settings.
 */
data class PlayerSettings(
    val playerMode: PlayerMode,
    val autoPlay: Boolean,
    val accentColor: String,
    val accentColorInt: Int?,
    val theme: Theme,
    val isFloatingPlayerEnabled: Boolean,
) {
    /** The mode the player is shown in: floating when enabled, otherwise the configured one. */
    val mode: PlayerMode get() = if (isFloatingPlayerEnabled) PlayerMode.Floating else playerMode

    /** The colour of the progress bar: the parsed accent colour, null when it did not parse. */
    val progressColor: Int? get() = accentColorInt

    /**
     * The two colour themes the settings choose between.
     */
    enum class Theme { Light, Dark }
}
