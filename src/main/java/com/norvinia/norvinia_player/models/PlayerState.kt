/*
 * Lists the three display states the player can be in.
 */
package com.norvinia.norvinia_player.models

enum class PlayerState {
    Floating, Expanded, Sticky
}
