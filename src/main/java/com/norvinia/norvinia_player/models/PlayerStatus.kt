/*
 * Holds the player's on-screen position, display state and last activation time as a value. equals
 * and hashCode both use all four fields, so two statuses with the same values are equal and hash
 * alike.
 */
package com.norvinia.norvinia_player.models

import org.threeten.bp.LocalDateTime

class PlayerStatus(
    val positionX: Int,
    val positionY: Int,
    val playerState: PlayerState,
    val lastActivationDate: LocalDateTime?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayerStatus

        if (positionX != other.positionX) return false
        if (positionY != other.positionY) return false
        if (playerState != other.playerState) return false
        if (lastActivationDate != other.lastActivationDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = positionX
        result = 31 * result + positionY
        result = 31 * result + playerState.hashCode()
        // A null activation date adds 0 to the hash, which agrees with equals treating two nulls
        // as equal.
        result = 31 * result + (lastActivationDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerStatus(positionX=$positionX, positionY=$positionY, state=$playerState, lastActivationDate=$lastActivationDate)"
    }
}
