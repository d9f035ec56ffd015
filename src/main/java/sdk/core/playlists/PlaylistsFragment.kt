/*
 * Shows one section as a single list item. The view model's section becomes one FeedSectionItem in
 * a Groupie adapter, and a progress bar follows the loading flag. The toolbar is rebuilt whenever
 * the section or the back stack size changes, because its title and Up button depend on both.
 * Arguments travel as Args under ARGS_KEY.
 */
package sdk.core.playlists

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvinia.base.custom_views.AppToolbar
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.FragmentFeedBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.parcelize.Parcelize
import sdk.core.common.fragment.BaseFragment
import sdk.core.common.fragment.observe
import sdk.core.common.fragment.viewBinding
import sdk.core.common.fragment.viewModels
import sdk.core.feed.FeedSectionItem

/** One section by itself (by default "my playlists"): the toolbar with its title and Up, its entries in a grid (the screen is the section's alone). */
class PlaylistsFragment : BaseFragment(R.layout.fragment_feed) {

    /**
     * PlaylistsViewModel reads this from its SavedStateHandle under ARGS_KEY and falls back to
     * Args() when it is absent, which is why every field has a default.
     */
    @Parcelize
    data class Args(
        /** The section shown; null for the recently played playlists. */
        val sectionId: String? = null,
        val title: String? = null,
        val showToolbar: Boolean = true,
        val theme: Theme? = null,
    ) : Parcelable

    /**
     * Separate from the player's Theme enum; Light and null look the same here.
     */
    enum class Theme { Light, Dark }

    private val viewModel: PlaylistsViewModel by viewModels()
    private val binding by viewBinding(FragmentFeedBinding::bind)
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the dark theme sets a background; otherwise the layout's own background stays.
        val isDark = viewModel.args.theme == Theme.Dark
        if (isDark) view.setBackgroundResource(R.color.AppToolbar_darkBackgroundColor)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.appToolbar.isVisible = viewModel.args.showToolbar
        observe(viewModel.isLoading) { binding.progressBar.isVisible = it }
        // A null section gives an empty list, which clears what was shown. The toolbar is redone
        // because its title can come from the section's header.
        observe(viewModel.section) { section ->
            adapter.update(listOfNotNull(section?.let {
                FeedSectionItem(it, isDark, viewModel::onItemClicked, onHeaderClicked = {})
            }))
            // Before stackSize has a value, 1 is assumed, which hides Up.
            setUpToolbar(isDark, viewModel.stackSize.value ?: 1)
        }
        observe(viewModel.stackSize) { setUpToolbar(isDark, it) }
    }

    /**
     * Up shows only below the root: a stack of 1 gives no navigation button, while 2 or more gives
     * the standard icon calling onUp.
     */
    private fun setUpToolbar(isDark: Boolean, stackSize: Int) {
        binding.appToolbar.setUp(
            AppToolbar.Configuration(
                title = AppToolbar.Title(viewModel.title(), AppToolbar.Title.TextStyle.Medium, isCentered = false),
                screen = null,
                navigationButton = if (stackSize > 1) AppToolbar.NavigationButton(AppToolbar.NavigationButton.Icon.Standard, viewModel::onUp) else null,
                isAssistantButton = false,
                theme = if (isDark) AppToolbar.Theme.Dark else AppToolbar.Theme.Light,
            )
        )
    }

    companion object {
        const val ARGS_KEY = "args"

        fun newInstance(args: Args) = PlaylistsFragment().apply { arguments = bundleOf(ARGS_KEY to args) }
    }
}
