/*
 * Hosts the full player in a child container and links two view models. Its own
 * PlayerContainerViewModel decides whether a playlist is there to show. The activity-scoped
 * PlayerViewModel receives the theme. The child is created once from the hide-header argument, and
 * observers tied to the view lifecycle keep both view models in step.
 */
package sdk.core.player

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.FragmentPlayerBinding
import sdk.core.common.fragment.BaseFragment

/** The full player's frame: FullPlayerFragment while a playlist is prepared, the theme passed on to it. */
class PlayerFragment : BaseFragment(R.layout.fragment_player) {

    /**
     * Scoped to this fragment, unlike playerViewModel, which belongs to the activity and so is the
     * same instance the mini player uses.
     */
    val viewModel: PlayerContainerViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(PlayerContainerViewModel::class.java)
    }

    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(PlayerViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPlayerBinding.bind(view)
        // After recreation the child fragment manager restores FullPlayerFragment by itself, so
        // the fragment is only added when the container is empty. commitNow adds it before the
        // observers below start.
        if (childFragmentManager.findFragmentById(R.id.fullPlayerContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fullPlayerContainer, FullPlayerFragment.newInstance(requireArguments().getBoolean(HIDE_HEADER)))
                .commitNow()
        }
        viewModel.hasPlaylist.observe(viewLifecycleOwner) { binding.fullPlayerContainer.isVisible = it }
        viewModel.theme.observe(viewLifecycleOwner) { playerViewModel.theme = it }
    }

    companion object {
        private const val HIDE_HEADER = "hideHeader"

        fun newInstance(hideHeader: Boolean) = PlayerFragment().apply { arguments = bundleOf(HIDE_HEADER to hideHeader) }
    }
}
