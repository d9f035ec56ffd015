/*
 * A pair of integer coordinates, x first and then y.
 */
package sdk.core.domain.model

data class Position(val x: Int, val y: Int)
