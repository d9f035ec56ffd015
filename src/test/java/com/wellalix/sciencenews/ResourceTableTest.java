/*
 * Checks the resource table in two ways. Reflection compares every constant in each nested class
 * of androidx.cardview.R, except styleable, with the constant of the same name in the app's R, and
 * checks that the CardView styleable entry for cardBackgroundColor is the app's attribute id. The
 * small card layout must also inflate under AppTheme into a MaterialCardView.
 */
package com.wellalix.sciencenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.card.MaterialCardView;
import com.wellalix.sciencenews.databinding.SmallCardViewItemBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared resource table: the hand-kept androidx.cardview.R agrees with aapt's ids, and a card inflates. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    @Test
    public void handKeptCardViewIdsMatchTheTable() throws Exception {
        for (Class<?> kept : androidx.cardview.R.class.getDeclaredClasses()) {
            // styleable is skipped because some of its fields are int arrays, and getInt would
            // throw on those; its one entry is checked by index below.
            if (kept.getSimpleName().equals("styleable")) continue;
            Class<?> table = Class.forName(R.class.getName() + "$" + kept.getSimpleName());
            for (Field f : kept.getFields()) {
                // The field name is the failure message, so a mismatch reports which id disagrees.
                assertEquals(f.getName(), f.getInt(null), table.getField(f.getName()).getInt(null));
            }
        }
        assertEquals(R.attr.cardBackgroundColor, androidx.cardview.R.styleable.CardView[
                androidx.cardview.R.styleable.CardView_cardBackgroundColor]);
    }

    @Test
    public void cardLayoutInflatesThroughItsBinding() {
        // The themed wrapper lets the card's Material styles resolve against AppTheme and not the
        // bare application theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        SmallCardViewItemBinding binding = SmallCardViewItemBinding.inflate(inflater);
        assertTrue(binding.getRoot() instanceof MaterialCardView);
    }
}
