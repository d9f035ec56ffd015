/*
 * Hosts the full-screen player. onCreate inflates the layout, adds a PlayerFragment once, then
 * wires two observers. A Close navigation event finishes the activity, and theme values from
 * MiniPlayerViewModel are pushed into the fragment's view model.
 */
package com.norvinia.norvinia_player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import sdk.core.common.activity.BaseActivity
import sdk.core.common.fragment.observe
import sdk.core.common.fragment.viewModels
import sdk.core.common.util.EventBus
import sdk.core.domain.model.NavigationActions
import sdk.core.domain.model.NavigationEvent
import sdk.core.player.PlayerFragment

internal class PlayerActivity : BaseActivity() {

    @Inject lateinit var navigationEventBus: EventBus<NavigationEvent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        val miniPlayerViewModel: MiniPlayerViewModel by viewModels()

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would duplicate it. commitNow attaches it
        // synchronously, before the theme observer looks it up.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.root, PlayerFragment.newInstance(hideHeader = false))
                .commitNow()
        }

        this.observe(navigationEventBus) {
            when (it) {
                is NavigationActions.Close -> finish()
            }
        }

        // If no PlayerFragment is attached, the lookup yields null and that theme value is
        // skipped, not queued.
        this.observe(miniPlayerViewModel.theme) { theme ->
            supportFragmentManager.fragments
                .filterIsInstance<PlayerFragment>()
                .firstOrNull()
                ?.viewModel
                ?.setTheme(theme)
        }
    }

    companion object {
        /**
         * Builds a plain intent with no extras.
         */
        fun newIntent(context: Context) = Intent(context, PlayerActivity::class.java)
    }

}
