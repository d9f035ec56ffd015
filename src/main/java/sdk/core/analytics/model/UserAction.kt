/*
 * The playback actions that analytics can record.
 */
package sdk.core.analytics.model

enum class UserAction { Play, Pause, Skip, Back, StartOfPlay, EndOfPlay, EndOfPlaylist }
