/*
 * Groups the player's mode, autoPlay flag, accentColor and theme into one value, all typed
 * non-null.
 */
package com.norvinia.data.network.models

data class PlayerSettingsRequest(
        val mode: String,
        val autoPlay: Boolean,
        val accentColor: String,
        val theme: String
)
