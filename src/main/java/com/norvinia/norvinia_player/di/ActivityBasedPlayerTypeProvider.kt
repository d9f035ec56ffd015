package com.norvinia.norvinia_player.di

import com.norvinia.norvinia_player.PlayerActivity
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.model.PlayerType
import sdk.core.session.FloatingPlayerManager
import sdk.core.app.player.TopActivity
import javax.inject.Inject

class ActivityBasedPlayerTypeProvider @Inject constructor(
    private val topActivityProvider: TopActivity,
    private val floatingPlayerManager: FloatingPlayerManager
) : PlayerTypeProvider {
    /**
     * Order matters: an open PlayerActivity wins over a live floating player, and Mini is the
     * fallback when neither holds.
     */
    override fun provide(): PlayerType =
        if (topActivityProvider.activity is PlayerActivity) {
            PlayerType.Full
        } else if (floatingPlayerManager.floatingPlayer != null) {
            PlayerType.Floating
        } else {
            PlayerType.Mini
        }
}
