/*
 * Builds the feed screen from FeedViewModel. The background and toolbar take their theme from the
 * view model's arguments, a loading bar follows isLoading, and each ListSection becomes a
 * FeedSectionItem in a vertical list. Card, header and toolbar taps, and the lowest visible
 * position while scrolling, all go to the view model.
 */
package sdk.core.feed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvinia.base.custom_views.AppToolbar
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.FragmentFeedBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import sdk.core.common.fragment.BaseFragment
import sdk.core.common.fragment.observe
import sdk.core.common.fragment.viewBinding
import sdk.core.common.fragment.viewModels
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.model.PlayerEvent
import sdk.core.domain.model.SectionType
import sdk.core.domain.model.Source

/**
 * The playlist browser's root screen: the toolbar, a loading bar while the sections come, and the
 * sections, each a header over its playlists' cards (a row or a grid, as [FeedFragmentArgs.sectionType]
 * says). Its arguments are a [FeedFragmentArgs] under [ARGS_KEY].
 */
class FeedFragment : BaseFragment(R.layout.fragment_feed) {

    @Inject
    lateinit var sdkEventLogger: SdkEventLogger

    private val viewModel: FeedViewModel by viewModels()

    private val binding: FragmentFeedBinding by viewBinding(FragmentFeedBinding::bind)

    private val sectionsAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = viewModel.args
        val isDark = args.theme == Theme.Dark
        // A dark theme uses the dark toolbar background colour for the whole screen; a light theme
        // uses the app's background colour.
        view.setBackgroundColor(ContextCompat.getColor(view.context, if (isDark) R.color.AppToolbar_darkBackgroundColor else R.color.colorBackground))
        setUpToolbar(args)
        binding.progressBar.setIndeterminate(true)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // findLastVisibleItemPosition gives -1 while the list is empty, hence the
                    // check; with sections 0 to 2 on screen it passes 2.
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (last >= 0) viewModel.onScrolled(last)
                }
            })
        }
        observe(viewModel.isLoading) { binding.progressBar.isVisible = it }
        // Each update wraps every section anew with the current theme and the view model's
        // handlers; FeedSectionItem ids come from the section ids, so a kept section keeps its
        // row.
        observe(viewModel.sections) { sections ->
            sectionsAdapter.update(sections.map { FeedSectionItem(it, isDark, viewModel::onItemClicked, viewModel::onHeaderClicked) })
        }
        // Null only on first creation, so a rotation or restore does not log the feed again.
        if (savedInstanceState == null) {
            // The logger is suspending, so it runs in the view's lifecycle scope and is cancelled
            // if the view goes first.
            viewLifecycleOwner.lifecycleScope.launch { sdkEventLogger.logPlayerEvent(PlayerEvent(FEED_OPENED)) }
        }
    }

    private fun setUpToolbar(args: FeedFragmentArgs) {
        binding.appToolbar.isVisible = args.showToolbar
        // The title falls back to the feed title string when the args give none; the right text
        // appears only when showMyPlaylists is set.
        binding.appToolbar.setUp(
            AppToolbar.Configuration(
                title = AppToolbar.Title(args.toolbarTitle ?: getString(R.string.norvinia_feed_title), AppToolbar.Title.TextStyle.Medium, false),
                screen = null,
                isAssistantButton = false,
                rightText = if (args.showMyPlaylists) getString(R.string.norvinia_feed_my_playlists) else null,
                theme = if (args.theme == Theme.Dark) AppToolbar.Theme.Dark else AppToolbar.Theme.Light,
            )
        )
        // The !! throws if the toolbar has no rightTextView; tapping it opens my playlists under
        // the same label the toolbar shows.
        binding.appToolbar.findViewById<TextView>(R.id.rightTextView)!!.apply {
            setTextColor(ContextCompat.getColor(context, if (args.theme == Theme.Dark) R.color.white else R.color.black))
            setOnClickListener { viewModel.onMyPlaylistsClicked(getString(R.string.norvinia_feed_my_playlists)) }
        }
    }

    /**
     * Parcelable so it can travel in a bundle; when none is found, FeedViewModel uses these
     * defaults.
     */
    @Parcelize
    data class FeedFragmentArgs(
        val source: Source = Source.Sdk,
        val loadTopRecommendation: Boolean = false,
        val showToolbar: Boolean = true,
        val toolbarTitle: String? = null,
        val showPinnedPlaylists: Boolean = false,
        val allowAccountSettings: Boolean = false,
        val displayBottomBar: Boolean = false,
        val theme: Theme = Theme.Light,
        val showMyPlaylists: Boolean = false,
        val sectionType: SectionType = SectionType.Horizontal,
    ) : Parcelable

    /**
     * Also sets the theme of screens opened from the feed.
     */
    enum class Theme { Light, Dark }

    companion object {
        const val ARGS_KEY = "args"
        const val FEED_OPENED = "feed_opened"
    }
}
