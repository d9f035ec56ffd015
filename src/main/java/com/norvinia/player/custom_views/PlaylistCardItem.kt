/*
 * A Groupie list item that shows one playlist card through view binding. `bind` fills every view
 * from the constructor values each time the item is bound: gradient background, texts, button
 * visibility, loading spinner and heart icon. `createViewHolder` attaches the click listeners once
 * per holder, and they forward to the callbacks, passing the adapter position where a callback
 * takes one. The title's line limit depends on layout. It is computed at once when the view is
 * already measured, and otherwise left to a layout listener; `unbind` resets it before the view is
 * reused.
 */
package com.norvinia.player.custom_views

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import com.norvinia.player.R
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import com.norvinia.norvinia_player.databinding.ViewPlaylistCardBinding
import lib.player.model.style.ColorGradient
import lib.player.model.style.ProgressColor
import lib.player.ui.extensions.EllipsizeOnLayoutListener
import lib.player.ui.extensions.GradientBackground
import lib.player.ui.util.resolveColor
import app.ui.common.util.dpToPx

/**
 * Being a data class, equality covers every constructor value, including the callback lambdas,
 * which compare by reference.
 */
data class PlaylistCardItem(
    val id: String,
    @VisibleForTesting
    val isLiked: Boolean,
    private val bottomSubtitle: String?,
    private val bottomTitle: String,
    private val timeText: String?,
    private val title: String,
    private val verticalGradient: ColorGradient,
    @VisibleForTesting
    val rightButton: RightButtonType?,
    @VisibleForTesting
    val actionButton: ActionButton?,
    private val likeCallback: (Int) -> Unit,
    private val rewindButtonCallback: () -> Unit,
    @VisibleForTesting
    val keepListeningButtonCallback: () -> Unit,
    @VisibleForTesting
    val isLoadingFullShow: Boolean,
    @VisibleForTesting
    val colorAccent: ProgressColor,
) : BindableItem<ViewPlaylistCardBinding>() {

    class ActionButton(
        val text: String,
        val callback: (Int) -> Unit,
    ) {
        /**
         * Two buttons are equal only when the texts match and the callbacks are equal, which for
         * lambdas means the same instance; `hashCode` combines the same two fields.
         */
        override fun equals(other: Any?) = this === other || (other is ActionButton && text == other.text && callback == other.callback)
        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + callback.hashCode()
            return result
        }
        override fun toString(): String {
            return "ActionButton(text=$text, callback=$callback)"
        }
    }

    enum class RightButtonType(
        @StringRes
        val labelRes: Int,
    ) {
        Continue(R.string.player_full_show),
        Back(R.string.player_go_back)
    }

    /**
     * Equal id strings always give the same stable item id.
     */
    override fun getId() = id.hashCode().toLong()

    override fun getLayout() = R.layout.view_playlist_card

    override fun initializeViewBinding(view: View) = ViewPlaylistCardBinding.bind(view)

    override fun bind(viewBinding: ViewPlaylistCardBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            rootLinearLayout.background = GradientBackground.create(
                context,
                GradientDrawable.Orientation.TOP_BOTTOM,
                context.resources.getDimension(R.dimen.corner_radius),
                verticalGradient.start,
                verticalGradient.end
            )

            bottomSubtitleTextView.apply {
                visibility = if (bottomSubtitle != null) View.VISIBLE else View.GONE
                text = bottomSubtitle
            }

            bottomTitleTextView.text = bottomTitle

            timeTextView.apply {
                visibility = if (timeText != null) View.VISIBLE else View.GONE
                text = timeText
            }

            keepListeningButton.apply {
                // When the button is hidden it uses `INVISIBLE` rather than `GONE`, so it keeps
                // its space. The spinner appearing while the full show loads therefore does not
                // move the other views.
                visibility = if (rightButton != null && !isLoadingFullShow) View.VISIBLE else View.INVISIBLE
                // Both enum values are listed, so the button is enabled exactly when `rightButton`
                // is non-null.
                isEnabled = rightButton == RightButtonType.Continue || rightButton == RightButtonType.Back
                if (rightButton != null) {
                    text = context.getString(rightButton.labelRes)
                }
            }

            fullShowProgressBar.apply {
                visibility = if (isLoadingFullShow) View.VISIBLE else View.GONE
                indeterminateTintList = ColorStateList.valueOf(colorAccent.resolveColor(context))
            }

            likeButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isLiked) R.drawable.ic_heart_white else R.drawable.ic_heart_empty
                )
            )

            actionButton.apply {
                // The qualified `this` is needed because inside `apply` the name `actionButton`
                // refers to the binding's view, not the item's property.
                val button = this@PlaylistCardItem.actionButton
                visibility = if (button == null) View.GONE else View.VISIBLE
                if (button != null) {
                    text = button.text
                }
            }

            TextViewCompat.setLineHeight(titleTextView, dpToPx(TITLE_LINE_HEIGHT, context))
            titleTextView.text = title
            titleTextView.apply {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    // As many lines as fit into the measured height, capped at the title limit
                    val fittingLines = Math.rint((measuredHeight - paddingTop - paddingBottom).toDouble() / lineHeight).toInt()
                    // For example, with 170 px of content height and a 56 px line height, 170 / 56
                    // ≈ 3.04 rounds to 3 lines. With 300 px, the result is 5.36, which rounds to 5
                    // and is capped at 4.
                    maxLines = if (fittingLines > MAX_NUMBER_OF_TITLE_LINES) MAX_NUMBER_OF_TITLE_LINES else fittingLines
                } else {
                    // Before a completed layout the measured height cannot be trusted, so the line
                    // fitting is deferred to a listener that applies the same cap.
                    addOnLayoutChangeListener(EllipsizeOnLayoutListener(this, MAX_NUMBER_OF_TITLE_LINES))
                }
            }
        }
    }

    override fun createViewHolder(itemView: View) = super.createViewHolder(itemView).apply {
        with(binding) {
            rewindButton.setOnClickListener {
                rewindButtonCallback.invoke()
            }
            keepListeningButton.setOnClickListener {
                keepListeningButtonCallback.invoke()
            }
            likeButton.setOnClickListener {
                // `adapterPosition` is read at click time, so it reflects the holder's current
                // position rather than the one at creation.
                likeCallback.invoke(adapterPosition)
            }
            actionButton.setOnClickListener {
                // With no action button configured, a click does nothing.
                this@PlaylistCardItem.actionButton?.run { callback.invoke(adapterPosition) }
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ViewPlaylistCardBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.titleTextView.apply {
            // Restores the full cap, so a recycled view does not carry over a smaller `maxLines`
            // fitted for an earlier title.
            maxLines = MAX_NUMBER_OF_TITLE_LINES
        }
    }

    companion object {
        private const val MAX_NUMBER_OF_TITLE_LINES = 4
        /**
         * Given in dp and converted to pixels with `dpToPx` before it is applied as the title's
         * line height.
         */
        private const val TITLE_LINE_HEIGHT = 28f
    }
}
