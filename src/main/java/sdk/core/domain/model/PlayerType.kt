/*
 * The three player kinds a PlayerEventReport can name its event's player by.
 */
package sdk.core.domain.model

enum class PlayerType { Full, Floating, Mini }
