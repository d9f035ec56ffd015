/*
 * Builds a vertical keyword block: an optional header row with an image and a title, followed by a
 * ChipGroup of keyword chips. The chip group can optionally sit inside a ScrollView. The init
 * block reads the KeywordsView styled attributes once, builds the child hierarchy and stores the
 * chip style and text appearance. setUp later reuses those stored values each time it rebuilds the
 * chips. A configuration can arrive through the constructor, in which case it is applied at the
 * end of init, or later through setUp. Configuration.createView uses the constructor path to
 * create the widget in code.
 */
package com.norvinia.base.custom_views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.core.domain.model.Image
import app.core.ui.image.ImageSource
import app.core.ui.util.image.ImageLoader
import app.core.ui.views.KeywordChip
import app.core.ui.views.ViewConfiguration
import app.core.ui.views.ViewTheme
import com.norvinia.domain.R
import com.google.android.material.chip.ChipGroup

/**
 * ChipGroup based view that has optional title, title image.
 * Instead of view you can use [KeywordsView.Configuration] view data class and create this widget
 * programmatically by passing configuration to it's constructor.
 */
class KeywordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var configuration: Configuration? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the image view and title side by side; init later gives it a bottom margin equal to
     * titleMargin.
     */
    private val headerLayout = LinearLayout(context)
    private val imageView = AppCompatImageView(context)
    private val scrollView = ScrollView(context)
    /**
     * Read once in init and then passed to every chip created by setUp; createChipLayoutParams
     * also reads its minimumHeight.
     */
    @StyleRes
    private val chipStyle: Int
    @StyleRes
    private val chipTextAppearance: Int
    private val titleView: TextView
    private val chipGroup: ChipGroup

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.adjustViewBounds = true
        
        // Falls back to the R.style.KeywordsView default style when neither the XML attributes nor
        // defStyleAttr supply a value.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.KeywordsView, defStyleAttr, R.style.KeywordsView)
        val paddingHorizontal =
            typedArray.getDimension(R.styleable.KeywordsView_paddingHorizontal, .0f).toInt()
        val paddingVertical =
            typedArray.getDimension(R.styleable.KeywordsView_paddingVertical, .0f).toInt()
        val titleMargin = typedArray.getDimension(R.styleable.KeywordsView_titleMargin, .0f).toInt()
        val chipSpacingVertical =
            typedArray.getDimension(R.styleable.KeywordsView_chipSpacingVertical, .0f).toInt()
        val chipSpacingHorizontal =
            typedArray.getDimension(R.styleable.KeywordsView_chipSpacingHorizontal, .0f).toInt()
        val isScrollable =
            typedArray.getBoolean(R.styleable.KeywordsView_isScrollable, false)
        // This must be assigned before createChipLayoutParams runs below, because that method
        // resolves the chip height from this style.
        chipStyle = typedArray.getResourceId(R.styleable.KeywordsView_chipStyle, R.style.Chip)
        chipTextAppearance =
            typedArray.getResourceId(R.styleable.KeywordsView_chipTextAppearance, R.style.TextMedium)
        val titleTextAppearance = typedArray.getResourceId(
            R.styleable.KeywordsView_titleTextAppearance,
            R.style.TextMedium
        )
        // Wrapping the context with the title text appearance style as a theme makes that style's
        // attributes apply to the title TextView.
        titleView = TextView(ContextThemeWrapper(context, titleTextAppearance))
        // Any value of zero or less, including the default -1, means the chip area wraps its
        // content instead of getting a fixed height.
        val chipMaxNumberOfLines = typedArray.getInt(R.styleable.KeywordsView_maxChipLines, -1)

        chipGroup = ChipGroup(context)

        headerLayout.orientation = HORIZONTAL
        headerLayout.addView(imageView, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        headerLayout.addView(titleView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))

        addView(headerLayout, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        
        // When scrolling is enabled, the fixed-height layout params go on the ScrollView, so chips
        // beyond that height can be scrolled into view instead of being cut off.
        if (isScrollable) {
            scrollView.addView(chipGroup)
            addView(scrollView, createChipLayoutParams(chipMaxNumberOfLines, chipSpacingVertical))                   
        } else {
            addView(chipGroup, createChipLayoutParams(chipMaxNumberOfLines, chipSpacingVertical))        
        }

        // Every attribute value needed later has already been copied into locals or fields, so
        // recycling the array here is done after its last use.
        typedArray.recycle()

        chipGroup.chipSpacingVertical = chipSpacingVertical
        chipGroup.chipSpacingHorizontal = chipSpacingHorizontal

        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        (headerLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = titleMargin
        }.also { headerLayout.layoutParams = it }

        (imageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = resources.getDimension(R.dimen.KeywordsView_imageMarginEnd).toInt()
        }.also { imageView.layoutParams = it }

        // Runs last so that setUp finds every child view and the chip style already in place.
        configuration?.also { setUp(it) }
    }

    /**
     * With a positive line limit, the height is lines times the chip minimumHeight plus lines
     * times the vertical spacing; for example, 2 lines, 32px and 8px give 2*32 + 2*8 = 80px. The
     * width always matches the parent.
     */
    private fun createChipLayoutParams(chipMaxNumberOfLines: Int, chipSpacingVertical: Int): LayoutParams  {
        return if (chipMaxNumberOfLines > 0) {
            val chipTypedArray = context.theme.obtainStyledAttributes(
                chipStyle, R.styleable.Chip
            )
            val chipMinHeight = chipTypedArray.getDimension(
                R.styleable.Chip_minimumHeight,
                .0f
            ).toInt()
            val chipHeight = chipMaxNumberOfLines*chipMinHeight
            val chipSpacingHeight = chipMaxNumberOfLines*chipSpacingVertical
            LayoutParams(
                MATCH_PARENT,
                chipHeight + chipSpacingHeight
            )
        } else {
            LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    /**
     * A null theme leaves the current title color unchanged.
     */
    private fun setTheme(theme: ViewTheme?) {
        theme ?: return
        titleView.setTextColor(ContextCompat.getColor(context, theme.textColorRes))
    }

    /**
     * Can be called again with a new configuration: visibility, text, gravity and image are
     * reassigned, and the chips are rebuilt from scratch.
     */
    fun setUp(configuration: Configuration) {
        setTheme(configuration.theme)

        this.configuration = configuration

        configuration.apply {
            // A null title or image hides its view; the image is loaded only when present, by
            // parsing its stringUri.
            titleView.isVisible = title != null
            titleView.text = title
            titleView.gravity = if (isTitleCentered) Gravity.CENTER else Gravity.START
            imageView.isVisible = titleImage != null
            titleImage?.also {
                ImageLoader.loadImageInContainer(
                    context,
                    ImageSource.UriSource(Uri.parse(it.stringUri)),
                    imageView = imageView
                )
            }

            // Clearing first means repeated calls replace the chips rather than appending to them;
            // chips are added in list order.
            chipGroup.removeAllViews()
            chipConfiguration.forEach { chipGroup.addView(it.createChipView(context, chipStyle, chipTextAppearance)) }
        }
    }

    /**
     * KeywordsView configuration.
     *
     * @param title text that should be presented above keywords in the KeywordsView widget.
     * @param isTitleCentered if `true` title will be displayed in the center of the view's width,
     * otherwise the title will be placed ad start side of the view.
     * @param theme optional theme to be applied to this widget
     * @param titleImage optional image that could be placed before the title text.
     * @param chipConfiguration list of chip configurations to be displayed as keywords widgets.
     */
    data class Configuration(
        val title: String?,
        val isTitleCentered: Boolean = false,
        val theme: ViewTheme? = null,
        val titleImage: Image? = null,
        val chipConfiguration: List<KeywordChip.Configuration>
    ) : ViewConfiguration {
        override fun createView(context: Context): View = KeywordsView(context, configuration = this)
    }
}
