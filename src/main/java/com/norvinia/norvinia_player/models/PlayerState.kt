package com.norvinia.norvinia_player.models

/**
 * Display modes of the player view.
 */
internal enum class PlayerState {
    Floating, Expanded, Sticky
}
