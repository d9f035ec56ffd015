/*
 * Hosts a mini player view driven by a view model shared with the activity. Configuration updates
 * are forwarded to the view. A tap asks for the full player and records an analytics event. The
 * public setters write into the view model rather than the view.
 */
package com.norvinia.player

import android.os.Bundle
import android.view.View
import sdk.core.common.fragment.BaseFragment
import sdk.core.common.fragment.ViewModelDelegate
import sdk.core.common.fragment.observe
import sdk.core.common.fragment.viewBinding
import sdk.core.domain.model.AnalyticsEvents
import sdk.core.domain.model.NavigationActions
import sdk.core.player.MiniPlayerViewModel
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.FragmentMiniPlayerBinding
import sdk.core.player.theme.Theme

class MiniPlayerFragment : BaseFragment(R.layout.fragment_mini_player) {

    // Shared with the activity, created with this fragment's default factory
    private val viewModel: MiniPlayerViewModel by ViewModelDelegate(
        { requireActivity() },
        { defaultViewModelProviderFactory },
        MiniPlayerViewModel::class
    )
    private val binding: FragmentMiniPlayerBinding by viewBinding(FragmentMiniPlayerBinding::bind)

    private fun setUpObservables(binding: FragmentMiniPlayerBinding) {
        observe(viewModel.configuration, binding.miniPlayerView::setConfiguration)
    }

    private fun setUpView(binding: FragmentMiniPlayerBinding) {
        binding.miniPlayerView.setOnClickListener {
            viewModel.navigationActions.value = NavigationActions.OpenPlayer

            // The navigation request is posted first and regardless, while the tap is tracked only
            // when a current item exists.
            viewModel.playerItems.currentItem.value?.let { item ->
                viewModel.analytics.track(item,
                    AnalyticsEvents.Player.Event.MiniPlayerTap)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView(binding)
        setUpObservables(binding)
    }

    fun setMiniPlayerLogoVisibility(isVisible: Boolean) {
        viewModel.configuration.apply {
            // Copying keeps the configuration's other fields; with no configuration yet the value
            // stays null, and otherwise the observer from setUpObservables carries the change to
            // the view.
            value = value?.copy(isLogoVisible = isVisible)
        }
    }

    fun setTheme(theme: Theme) {
        viewModel.theme = theme
    }

    companion object
}
