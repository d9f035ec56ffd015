/*
 * Checks KeywordsView under Robolectric: one test builds it from a Configuration and then swaps in
 * another through setUp, the other builds it from an attribute set and reads the height fixed for
 * its chip area. The helpers find views by child position, so they rely on child 0 being a row
 * whose child 1 is the title, and child 1 being the ChipGroup.
 */
package com.norvinia.base.custom_views

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ui.views.KeywordChip
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norvinia.domain.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeywordsViewTest {
    /**
     * Chip and ChipGroup are Material components and need a Material Components theme to inflate,
     * hence the wrapper around the application.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    private fun chips(view: KeywordsView): List<String> {
        val group = view.getChildAt(1) as ChipGroup
        // One label per chip, in the group's child order, which follows the order of the
        // configuration's list.
        return (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }
    }

    private fun title(view: KeywordsView) = (view.getChildAt(0) as LinearLayout).getChildAt(1) as TextView

    @Test
    fun showsTheChipsAndTitleOfItsConfigurationAndReplacesThemOnSetUp() {
        val view = KeywordsView(
            context,
            configuration = KeywordsView.Configuration(
                title = "Topics",
                chipConfiguration = listOf(KeywordChip.Configuration("Space"), KeywordChip.Configuration("Oceans"))
            )
        )
        assertEquals(listOf("Space", "Oceans"), chips(view))
        assertEquals("Topics", title(view).text.toString())
        assertEquals(View.VISIBLE, title(view).visibility)

        // A null title hides the title view with GONE rather than emptying it, and the new chip
        // list replaces the old one instead of being added to it.
        view.setUp(KeywordsView.Configuration(title = null, chipConfiguration = listOf(KeywordChip.Configuration("Mars"))))
        assertEquals(listOf("Mars"), chips(view))
        assertEquals(View.GONE, title(view).visibility)
    }

    @Test
    fun aLineLimitFixesTheChipAreaToThatManyChipRows() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxChipLines, "2").build()
        val view = KeywordsView(context, attrs)
        // The KeywordsView style gives 8dp between rows; its Chip style a 32dp minimum height.
        val metrics = context.resources.displayMetrics
        val chipHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, metrics).toInt()
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
        // Two rows and two spacings: at density 1 this is 2 × 32 + 2 × 8 = 80 pixels; each
        // dimension is truncated to Int before the sum, as layout heights are whole pixels.
        assertEquals(2 * chipHeight + 2 * spacing, view.getChildAt(1).layoutParams.height)

        // Without maxChipLines the chip area keeps WRAP_CONTENT and grows with its chips.
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, KeywordsView(context).getChildAt(1).layoutParams.height)
    }
}
