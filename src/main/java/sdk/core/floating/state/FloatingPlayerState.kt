package sdk.core.floating.state

/** The floating player's three looks: a small bubble, the expanded card, or docked at a screen side. */
enum class FloatingPlayerState { Floating, Expanded, Sticky }
