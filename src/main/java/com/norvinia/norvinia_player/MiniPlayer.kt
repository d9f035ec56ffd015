/*
 * Hosts the mini player UI in a fragment container and wires it to a view model and the navigation
 * event bus. After injection in onAttach, onViewCreated hides the logo of the child
 * MiniPlayerFragment and then observes three streams. Navigation events may launch PlayerActivity,
 * a visibility flag shows or hides the whole view, and the theme is handed to the child fragment.
 */
package com.norvinia.norvinia_player

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norvinia.player.MiniPlayerFragment
import dagger.Lazy
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import sdk.core.common.injection.InjectorRegistry
import sdk.core.common.util.EventBus
import sdk.core.common.util.navigation.FragmentContainerHost
import sdk.core.common.di.ViewModelFactory
import sdk.core.common.fragment.observe
import sdk.core.common.fragment.viewModels
import sdk.core.domain.model.NavigationActions
import sdk.core.domain.model.NavigationEvent

class MiniPlayer : Fragment(R.layout.fragment_mini_player_container) {

    /**
     * Lazy, so the factory is only obtained when a default view model factory is first requested.
     */
    @Inject lateinit var factory: Lazy<ViewModelFactory>
    @Inject lateinit var navigationEventBus: EventBus<NavigationEvent>

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        factory.get().create(this, arguments)

    /**
     * Returns null when no MiniPlayerFragment child has been added, and then the logo and theme
     * calls are skipped.
     */
    private fun miniPlayerFragment() =
        childFragmentManager.fragments.filterIsInstance<MiniPlayerFragment>().firstOrNull()

    private fun openPlayerActivity() {
        requireActivity().run { startActivity(PlayerActivity.newIntent(this)) }
    }

    override fun onAttach(context: Context) {
        // Uses the injector in InjectorRegistry when one is set and otherwise falls back to
        // dagger-android injection, before super.onAttach as dagger-android expects for fragments.
        InjectorRegistry.injector?.inject(this) ?: AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel: MiniPlayerViewModel by viewModels()


        miniPlayerFragment()?.setMiniPlayerLogoVisibility(false)

        observe(navigationEventBus) { event ->
            when (event) {
                // An activity with its own navigation (HomeActivity) opens the player itself.
                is NavigationActions.OpenPlayer -> if (activity !is FragmentContainerHost) openPlayerActivity()
                else -> {
                    /*Do nothing*/
                }
            }
        }

        observe(viewModel.isViewVisible) { isVisible ->
            view.isVisible = isVisible
        }
        observe(viewModel.theme) {
            miniPlayerFragment()?.setTheme(it)
        }
    }

    companion object {
        fun instance(): MiniPlayer = MiniPlayer()
    }
}
