package com.norvinia.data.network.models

/**
 * The player settings of an experience, in the form PlayerSettingsRequest sends them (mode
 * "button"/"banner", theme "light"/"dark", accentColor "#rrggbb"); floatingPlayer may be absent.
 */
data class PlayerSettingsResponse(
    val mode: String,
    val autoPlay: Boolean,
    val accentColor: String,
    val theme: String,
    val floatingPlayer: Boolean?
)
