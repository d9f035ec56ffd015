/*
 * Declares only nested types: Listener holds just the DiscontinuityReason enum, with no callbacks
 * of its own.
 */
package sdk.core.player.engine

/** Names of the player's callbacks, independent of ExoPlayer. */
interface Player {
    interface Listener {
        /** In ExoPlayer's order: its DISCONTINUITY_REASON_* constants are these ordinals. */
        enum class DiscontinuityReason { AutoTransition, Seek, SeekAdjustment, Skip, Remove, Internal }
    }
}
