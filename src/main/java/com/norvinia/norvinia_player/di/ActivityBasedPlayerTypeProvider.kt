/*
 * Reports the current player presentation from the top activity and the floating player's view.
 */
package com.norvinia.norvinia_player.di

import com.norvinia.norvinia_player.PlayerActivity
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.model.PlayerType
import sdk.core.floating.FloatingPlayerManager
import sdk.core.common.util.TopActivityProvider
import javax.inject.Inject

class ActivityBasedPlayerTypeProvider @Inject constructor(
    private val topActivityProvider: TopActivityProvider,
    private val floatingPlayerManager: FloatingPlayerManager
) : PlayerTypeProvider {
    /**
     * The order of checks settles ties: a PlayerActivity on top yields Full even while a floating
     * view exists, and Mini is returned only when neither holds.
     */
    override fun provide(): PlayerType =
        if (topActivityProvider.activity is PlayerActivity) {
            PlayerType.Full
        } else if (floatingPlayerManager.floatingView != null) {
            PlayerType.Floating
        } else {
            PlayerType.Mini
        }
}
