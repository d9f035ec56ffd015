/*
 * The full-screen player. It binds the layout once in onViewCreated and then rebuilds every view
 * from PlayerViewModel.State each time the state emits; user actions go straight back to
 * view-model methods. The view model is scoped to the activity, so the fragment shares it with
 * other fragments that fetch it the same way. The bursts appear either as a horizontal row of
 * cards or as a list of PlaylistCardItem rows, chosen by state.isListShown. Share messages arrive
 * through a separate LiveData.
 */
package sdk.core.player

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.views.KeywordChip
import app.core.ui.views.ViewTheme
import com.norvinia.base.custom_views.AppToolbar
import com.norvinia.base.custom_views.KeywordsView
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.FragmentFullPlayerBinding
import com.norvinia.player.custom_views.AdOverlayView
import com.norvinia.player.custom_views.PlayerProgressBarView
import com.norvinia.player.custom_views.PlayerView
import com.norvinia.player.custom_views.PlaylistCardItem
import lib.player.model.style.ColorGradient
import sdk.core.common.fragment.BaseFragment
import sdk.core.domain.model.Burst
import sdk.core.player.theme.Theme
import sdk.player.util.share.ShareTarget

/**
 * The full player: the current playlist's bursts (a row of cards, or with the list button their list
 * with favourites), the selected keywords, the position with seeking, and the controls.
 */
class FullPlayerFragment : BaseFragment(R.layout.fragment_full_player) {

    /**
     * Lazy, so the activity is only needed on first use, after the fragment is attached.
     */
    private val viewModel: PlayerViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(PlayerViewModel::class.java)
    }
    /**
     * Created with the fragment rather than the view, so it outlives view recreation. A tap passes
     * the card's position to viewModel.play.
     */
    private val burstsAdapter = BurstsAdapter { viewModel.play(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFullPlayerBinding.bind(view)
        binding.burstsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.burstsRecyclerView.adapter = burstsAdapter
        // newInstance sets the arguments. Without them, requireArguments throws; a missing key
        // reads as false, so the toolbar shows.
        binding.appToolbar.isVisible = !requireArguments().getBoolean(HIDE_HEADER)
        // Observing with the view lifecycle stops rendering once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.state.observe(viewLifecycleOwner) { render(binding, it) }
        viewModel.shareMessage.observe(viewLifecycleOwner) { message ->
            message ?: return@observe
            // Resetting to null before the chooser starts makes each message fire once. The null
            // emission is ignored above, and after the view is recreated the observer sees null
            // instead of opening the chooser again.
            viewModel.shareMessage.value = null
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            startActivity(Intent.createChooser(send, getString(R.string.player_share_chooser)))
        }
    }

    /**
     * Every emission reconfigures all views from the whole state without diffing, so this function
     * has to stay cheap.
     */
    private fun render(binding: FragmentFullPlayerBinding, state: PlayerViewModel.State) = with(binding) {
        val theme = state.theme
        val progressColor = viewModel.progressColor()
        val current = state.current
        val durationMs = viewModel.durationMs(current)
        // With no playlist, the toolbar shows a placeholder title. Only Theme.Dark maps to the
        // dark toolbar; a null theme passes null.
        appToolbar.setUp(AppToolbar.Configuration(
            title = AppToolbar.Title(state.playlist?.title ?: getString(R.string.player_no_playlist), AppToolbar.Title.TextStyle.Medium, false),
            screen = null,
            navigationButton = AppToolbar.NavigationButton(AppToolbar.NavigationButton.Icon.ArrowDown) { viewModel.close() },
            isAssistantButton = false,
            theme = theme?.let { if (it == Theme.Dark) AppToolbar.Theme.Dark else AppToolbar.Theme.Light },
        ))
        theme?.let { root.setBackgroundResource(it.backgroundRes) }
        adOverlayView.isVisible = state.isAdPlaying
        // The overlay is reconfigured only while an ad plays. Skip calls next, the same as the
        // next button.
        if (state.isAdPlaying) {
            adOverlayView.updateConfiguration(AdOverlayView.Configuration(
                text = current?.title, isPlaying = state.isPlaying, isSkipButtonVisible = true,
                currentText = { current?.title.orEmpty() }, skipCallback = viewModel::next, playerTheme = theme,
            ))
        }
        // Only one of the two burst views is visible, but both get fresh data below, so switching
        // shows current content at once.
        burstsRecyclerView.isVisible = !state.isListShown
        listRecyclerView.isVisible = state.isListShown
        burstsAdapter.submit(state.bursts, state.currentIndex, theme)
        // currentIndex is -1 when nothing is current, and scrolling is skipped in that case.
        if (state.currentIndex >= 0) burstsRecyclerView.scrollToPosition(state.currentIndex)
        // The current row is found by equality with state.current, not by index, so every burst
        // equal to it gets the current background.
        listRecyclerView.groupAdapter.update(state.bursts.map { burstItem(it, it == current, progressColor) })
        keywordsContainer.isVisible = state.keywords.isNotEmpty()
        keywordsContainer.setUp(KeywordsView.Configuration(
            title = getString(R.string.player_keywords_title),
            theme = theme?.let { object : ViewTheme { override val textColorRes = it.textColor } },
            chipConfiguration = state.keywords.map { KeywordChip.Configuration(it.key) },
        ))
        // The total time is fixed at each render, while progress and elapsed time are lambdas that
        // read positionMs live, all in milliseconds. Example: a durationMs of 95000 shows 1:35.
        // Seeking is offered only when a burst is current; the first control callback does nothing
        // and the second seeks.
        playerProgressBarView.setConfiguration(PlayerProgressBarView.Configuration(
            totalTime = time(durationMs.toLong()),
            isPlaying = state.isPlaying,
            isSeekable = current != null,
            currentProgress = { viewModel.positionMs.toInt() },
            timeElapsed = { time(viewModel.positionMs) },
            progressText = { time(it.toLong()) },
            maxProgress = durationMs,
            progressColor = progressColor,
            theme = theme,
            control = PlayerProgressBarView.Control({}, { viewModel.seekTo(it.toLong()) }),
        ))
        // Next is enabled only below the last index: with 5 bursts, indexes 0 to 3, and -1
        // disables it. Previous needs an index of 1 or more.
        playerView.setConfiguration(PlayerView.Configuration(
            isPlaying = state.isPlaying,
            isListShown = state.isListShown,
            isNextEnabled = state.currentIndex in 0 until state.bursts.size - 1,
            isPreviousEnabled = state.currentIndex > 0,
            isLoadingShareUrl = state.isLoadingShareUrl,
            isShareButton = current != null,
            colorTint = progressColor,
            theme = theme,
            control = PlayerView.Control(viewModel::playPause, ::showShareMenu, viewModel::toggleList, viewModel::next, viewModel::previous),
        ))
    }

    /** A row of the list: the burst, its source and length, the heart for favourites, and Play. */
    private fun burstItem(burst: Burst, isCurrent: Boolean, progressColor: lib.player.model.style.ProgressColor): PlaylistCardItem {
        // Current and other rows each use a single colour, repeated at both gradient ends.
        val context = requireContext()
        val background = ContextCompat.getColor(context, if (isCurrent) R.color.progressBarViewDarkBackground else R.color.AppToolbar_darkBackgroundColor)
        return PlaylistCardItem(
            id = burst.id, isLiked = burst.isFavorite, bottomSubtitle = null, bottomTitle = burst.sourceName,
            timeText = time(viewModel.durationMs(burst).toLong()), title = burst.title,
            verticalGradient = ColorGradient(background, background), rightButton = null,
            actionButton = PlaylistCardItem.ActionButton(getString(R.string.player_play_burst)) { viewModel.play(it) },
            likeCallback = { viewModel.toggleFavorite(it) }, rewindButtonCallback = {}, keepListeningButtonCallback = {},
            isLoadingFullShow = false, colorAccent = progressColor,
        )
    }

    /**
     * Does nothing until the share items are loaded. Each menu entry's id is its index in the list
     * captured here, and the click looks the item up in that same list.
     */
    private fun showShareMenu(target: ShareTarget) {
        val items = viewModel.shareMenu.value ?: return
        PopupMenu(requireContext(), target.anchor).apply {
            items.forEachIndexed { index, item -> menu.add(0, index, index, item.label) }
            setOnMenuItemClickListener { viewModel.share(items[it.itemId]); true }
        }.show()
    }

    /**
     * Minutes and seconds, with milliseconds truncated and minutes uncapped: 95999 ms gives 1:35,
     * and 3600000 ms gives 60:00.
     */
    private fun time(ms: Long): String = (ms / 1000).let { "%d:%02d".format(it / 60, it % 60) }

    /** The row of burst cards; the current one in bold. A tap plays that burst. */
    private class BurstsAdapter(private val onTap: (Int) -> Unit) : RecyclerView.Adapter<BurstsAdapter.Holder>() {
        /**
         * submit replaces these three together. A currentIndex of -1 leaves every card non-bold
         * and dimmed.
         */
        private var bursts: List<Burst> = emptyList()
        private var currentIndex = -1
        private var theme: Theme? = null

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById<TextView>(R.id.burstTitleTextView)!!
            val source: TextView = view.findViewById<TextView>(R.id.burstSourceTextView)!!
            val duration: TextView = view.findViewById<TextView>(R.id.burstDurationTextView)!!
        }

        fun submit(bursts: List<Burst>, currentIndex: Int, theme: Theme?) {
            this.bursts = bursts
            this.currentIndex = currentIndex
            this.theme = theme
            notifyDataSetChanged()
        }

        override fun getItemCount() = bursts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_full_player_burst, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val burst = bursts[position]
            holder.title.text = burst.title
            holder.title.setTypeface(null, if (position == currentIndex) Typeface.BOLD else Typeface.NORMAL)
            holder.source.text = burst.sourceName
            // Shows whole seconds, never less than 1, so a zero duration shows "1 s".
            holder.duration.text = "%d s".format(burst.durationSeconds.toInt().coerceAtLeast(1))
            theme?.let { t -> listOf(holder.title, holder.source, holder.duration).forEach { it.setTextColor(ContextCompat.getColor(it.context, t.textColor)) } }
            // Alpha is set on every bind, because recycled holders keep the value from their
            // previous card.
            holder.itemView.alpha = if (position == currentIndex) 1f else 0.5f
            // The position is read when the tap happens, not at bind time, so it reflects where
            // the card is then.
            holder.itemView.setOnClickListener { onTap(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val HIDE_HEADER = "hideHeader"

        fun newInstance(hideHeader: Boolean) = FullPlayerFragment().apply { arguments = bundleOf(HIDE_HEADER to hideHeader) }
    }
}
