package sdk.core.player

/**
 * The mini player's view model is the player's: DaggerAppComponent's view-model map builds
 * PlayerViewModel, and the mini player shows the same playlist and controls the same player.
 */
typealias MiniPlayerViewModel = PlayerViewModel
