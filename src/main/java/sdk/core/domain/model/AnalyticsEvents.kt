/*
 * Each event pairs its Kotlin name with the snake_case name that is sent, e.g. MiniPlayerTap as
 * mini_player_tap.
 */
package sdk.core.domain.model

/** The screens' own taps that are counted, under the names the server is sent. */
object AnalyticsEvents {
    object Player {
        enum class Event(val eventName: String) { MiniPlayerTap("mini_player_tap") }
    }
}
