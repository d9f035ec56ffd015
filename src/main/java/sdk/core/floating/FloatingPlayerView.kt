/*
 * A draggable, themed mini player drawn inside the host activity's content frame. render picks the
 * visible parts from a FloatingViewState (expanded or not, free or docked to a side) and, when
 * given Content, paints colours and texts; null content keeps the last one. Its place lives in
 * translationX and translationY and is kept inside the frame by keepInside after every move,
 * render and layout. A gesture is taken from the buttons only once it passes the touch slop while
 * collapsed; the view then follows the finger and reports the drop to the listener, which decides
 * the final state.
 */
package sdk.core.floating

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.core.model.style.ProgressGradient
import com.norvinia.floating_player.custom_views.ProgressingButtonView
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.ViewPlayerFloatingBinding
import kotlin.math.abs
import kotlin.math.roundToInt
import sdk.core.domain.model.PlayerSettings
import sdk.core.domain.model.Position
import sdk.core.floating.state.FloatingPosition
import sdk.core.floating.state.FloatingViewState

/**
 * The floating player over the host's activity (added to its content frame). [position] is the top-left
 * corner in pixels within that frame; a drag moves it and, on release, tells [listener] where it was dropped.
 */
@SuppressLint("ViewConstructor")
class FloatingPlayerView(context: Context) : FrameLayout(context) {

    /**
     * Every tap goes out through this interface; the view changes no state of its own on a tap.
     */
    interface Listener {
        fun onPlayPause()
        fun onPrevious()
        fun onNext()
        fun onExpandToggle()
        fun onMinimize()
        fun onUnstick()
        fun onOpenStory()
        fun onSkipAd()
        fun onDropped(position: Position)
    }

    /** What the player says about the burst: texts are ready to show. */
    data class Content(
        val title: String,
        val time: String,
        /** Of the burst's duration, in thousandths. */
        val progress: Int,
        val isPlaying: Boolean,
        val hasStory: Boolean,
        val isAdPlaying: Boolean,
        val skipAdText: String,
        val theme: PlayerSettings.Theme,
        val accentColor: Int?,
    )

    val binding: ViewPlayerFloatingBinding = ViewPlayerFloatingBinding.inflate(LayoutInflater.from(context), this)
    var listener: Listener? = null
    /**
     * Starts collapsed and free; each render replaces it, and a drag switches it to free.
     */
    var state = FloatingViewState(expanded = false, position = FloatingPosition.Free)
        private set
    /**
     * False until the first moveTo or the default placement in keepInside; while false, keepInside
     * puts the view at its default corner.
     */
    private var placed = false
    private var content: Content? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Finger position in raw screen coordinates at ACTION_DOWN, and the view's translation at that
     * moment; a drag adds the finger's travel to that start.
     */
    private var downX = 0f
    private var downY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    init {
        elevation = resources.getDimension(R.dimen.norvinia_floating_elevation)
        setBackgroundResource(R.drawable.norvinia_floating_background)
        with(binding) {
            playPauseButton.setOnClickListener { listener?.onPlayPause() }
            previousButton.setOnClickListener { listener?.onPrevious() }
            nextButton.setOnClickListener { listener?.onNext() }
            actionButton.setOnClickListener { listener?.onExpandToggle() }
            logoImageView.setOnClickListener { listener?.onExpandToggle() }
            bottomActionButton.setOnClickListener { listener?.onMinimize() }
            speakerLeftImageView.setOnClickListener { listener?.onUnstick() }
            speakerRightImageView.setOnClickListener { listener?.onUnstick() }
            ctaButton.setOnClickListener { listener?.onOpenStory() }
            skipAdButton.setOnClickListener { listener?.onSkipAd() }
            // No full show of a burst is known to the SDK's model.
            fullShowButton.visibility = View.GONE
        }
        // Applies the initial collapsed, free state so the visibility of the parts is right before
        // any content arrives.
        render(state, null)
    }

    /**
     * Rounds the float translation to whole pixels; for example, translationX 120.6 gives x 121.
     */
    fun position(): Position = Position(translationX.roundToInt(), translationY.roundToInt())

    fun moveTo(position: Position) {
        // Marking the view placed stops keepInside from overriding this place with its default
        // corner.
        placed = true
        translationX = position.x.toFloat()
        translationY = position.y.toFloat()
        keepInside()
    }

    /** The side nearer to the player's centre; the right one while the frame is not laid out. */
    fun nearestSide(): FloatingPosition {
        // Example: with a frame 1080 wide and a view 300 wide at x 200, the centre at 350 lies
        // left of 540, giving StickyLeft; at x 600 the centre is 750, giving StickyRight.
        val parentWidth = (parent as? View)?.width ?: 0
        return if (parentWidth > 0 && translationX + width / 2f < parentWidth / 2f) FloatingPosition.StickyLeft else FloatingPosition.StickyRight
    }

    fun render(state: FloatingViewState, content: Content?) {
        // While a finger drags the view, any incoming state is forced to free, so the view does
        // not jump to a side under the finger.
        val state = if (dragging) state.copy(position = FloatingPosition.Free) else state
        this.state = state
        if (content != null) this.content = content
        val shown = this.content
        val sticky = state.position != FloatingPosition.Free
        // A docked player never shows the expanded controls, even when its state says expanded.
        val expanded = state.expanded && !sticky
        with(binding) {
            stickyLeftPlayerBackground.visible(state.position == FloatingPosition.StickyLeft)
            speakerLeftImageView.visible(state.position == FloatingPosition.StickyLeft)
            stickyRightPlayerBackground.visible(state.position == FloatingPosition.StickyRight)
            speakerRightImageView.visible(state.position == FloatingPosition.StickyRight)
            logoImageView.visible(!sticky)
            actionButton.visible(!sticky)
            actionButton.setImageResource(if (expanded) R.drawable.ic_floating_collapse else R.drawable.ic_floating_expand)
            showNameTextView.visible(expanded)
            fullShowProgressBar.visible(!sticky)
            playPauseButton.visible(!sticky)
            playPauseButtonCenterGuideline.visible(!sticky)
            timeElapsedTextView.visible(!sticky)
            previousButton.visible(expanded)
            nextButton.visible(expanded)
            backgroundView.visible(!sticky)
            ctaButton.visible(expanded && shown?.hasStory == true)
            bottomActionButton.visible(expanded)
            bottomSpace.visible(expanded)
            skipAdButton.visible(!sticky && shown?.isAdPlaying == true)
            if (shown != null) show(shown)
        }
        keepInside()
    }

    private fun ViewPlayerFloatingBinding.show(content: Content) {
        val dark = content.theme == PlayerSettings.Theme.Dark
        val textColor = ContextCompat.getColor(context, if (dark) R.color.norvinia_floating_dark_text else R.color.norvinia_floating_light_text)
        val accent = content.accentColor ?: ContextCompat.getColor(context, R.color.progress_color_default)
        // The background is rebuilt on every content update so a theme change takes effect; the
        // stroke is one density unit wide, in a partly transparent version of the text colour.
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.norvinia_floating_corner)
            setColor(ContextCompat.getColor(context, if (dark) R.color.norvinia_floating_dark_background else R.color.norvinia_floating_light_background))
            setStroke(resources.displayMetrics.density.roundToInt(), ColorUtils.setAlphaComponent(textColor, 0x33))
        }
        backgroundView.backgroundTintList = ColorStateList.valueOf(accent)
        val tint = ColorStateList.valueOf(textColor)
        listOf(logoImageView, actionButton, speakerLeftImageView, speakerRightImageView, playPauseButton, previousButton, nextButton)
            .forEach { it.imageTintList = tint }
        listOf(stickyLeftPlayerBackground, stickyRightPlayerBackground).forEach { it.imageTintList = ColorStateList.valueOf(accent) }
        showNameTextView.setTextColor(textColor)
        timeElapsedTextView.setTextColor(textColor)
        showNameTextView.text = content.title
        timeElapsedTextView.text = content.time
        fullShowProgressBar.progress = content.progress
        fullShowProgressBar.progressTintList = ColorStateList.valueOf(accent)
        playPauseButton.setImageResource(if (content.isPlaying) R.drawable.ic_floating_pause else R.drawable.ic_floating_play)
        val speaker = if (content.isPlaying) R.drawable.ic_floating_speaker else R.drawable.ic_floating_speaker_off
        speakerLeftImageView.setImageResource(speaker)
        speakerRightImageView.setImageResource(speaker)
        ctaButton.backgroundTintList = ColorStateList.valueOf(accent)
        // Configured only while an ad plays; otherwise the button keeps its last configuration,
        // and render hides it.
        if (content.isAdPlaying) {
            skipAdButton.setConfiguration(
                ProgressingButtonView.Configuration(
                    text = content.skipAdText,
                    theme = if (dark) ProgressingButtonView.Theme.Dark else ProgressingButtonView.Theme.Light,
                    isEnabled = true,
                    isProgressing = false,
                    maxProgress = 1,
                    gradient = ProgressGradient(accent, accent),
                    progress = { 0L },
                )
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout is the first point where both sizes are known, so the default place and the
        // clamping can take effect here.
        keepInside()
    }

    /** A first place at the lower right, docked sides kept, and never outside the frame once it is laid out. */
    private fun keepInside() {
        val parent = parent as? ViewGroup ?: return
        // Until the frame and the view are measured there is nothing to clamp against, so the
        // place is left as it is.
        if (parent.width == 0 || width == 0) return
        val margin = resources.getDimensionPixelSize(R.dimen.norvinia_floating_margin)
        val maxX = (parent.width - width).coerceAtLeast(0).toFloat()
        val maxY = (parent.height - height).coerceAtLeast(0).toFloat()
        // Example: with a frame of 1080 x 1920 and a view of 300 x 200, maxX is 780 and maxY is
        // 1720; the first place is x 780 minus the margin, and y 1280, two thirds down.
        if (!placed) {
            placed = true
            translationX = maxX - margin
            translationY = parent.height * 2f / 3
        }
        // A docked view is pinned flush to its side whatever its translation; a free one is only
        // clamped between the frame edges.
        translationX = when (state.position) {
            FloatingPosition.StickyLeft -> 0f
            FloatingPosition.StickyRight -> maxX
            FloatingPosition.Free -> translationX.coerceIn(0f, maxX)
        }
        translationY = translationY.coerceIn(0f, maxY)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            // Returning true takes the gesture away from the child buttons. That happens only once
            // a collapsed view moves past the slop, so taps still reach the buttons and an
            // expanded view cannot be dragged.
            MotionEvent.ACTION_MOVE -> if (!state.expanded && beyondSlop(event)) dragging = true
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && !state.expanded && beyondSlop(event)) dragging = true
                if (dragging) {
                    // Raw coordinates are screen-based, so moving the view does not shift them
                    // under the finger. For example, down at 500 with a start translation of 200,
                    // and the finger now at 560, gives 260.
                    translationX = startX + event.rawX - downX
                    translationY = startY + event.rawY - downY
                    // Leaving the docked side as soon as the drag moves stops keepInside from
                    // pinning the view back to it.
                    if (state.position != FloatingPosition.Free) state = state.copy(position = FloatingPosition.Free)
                    keepInside()
                }
            }
            // Only a real drag reports a drop; a tap that never passed the slop reports nothing.
            MotionEvent.ACTION_UP -> if (dragging) {
                dragging = false
                listener?.onDropped(position())
            }
            // A cancelled gesture ends the drag without a drop, leaving the view wherever the
            // finger left it.
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Always true, so that the later move and up events of this gesture keep arriving here.
        return true
    }

    private fun startDrag(event: MotionEvent) {
        downX = event.rawX
        downY = event.rawY
        startX = translationX
        startY = translationY
        dragging = false
    }

    private fun beyondSlop(event: MotionEvent) = abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop

    private fun View.visible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden parts take no room and the wrap-content view
        // shrinks to what is shown.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
