/*
 * Says which PlayerType the player currently runs as.
 */
package sdk.core.domain.contract

import sdk.core.domain.model.PlayerType

interface PlayerTypeProvider {
    fun provide(): PlayerType
}
