/*
 * Styles each tab's label with one of two text appearance styles, one for selected tabs and one
 * for the rest, switching as the selection changes. Every constructor calls init, which registers
 * a single selection listener. onAttachedToWindow restyles whichever tab is selected once the view
 * is in a window, even if no selection event reached the listener.
 */
package com.wellalix.sciencenews.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellalix.sciencenews.R;
import com.google.android.material.tabs.TabLayout;

public class FlipboardTabLayout extends TabLayout {

    public FlipboardTabLayout(Context context) {
        super(context);
        init();
    }

    public FlipboardTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlipboardTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set up listeners for updating text appearance
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabTextAppearance(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                updateTabTextAppearance(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
                // Reselecting a tab applies the selected style again, so a label keeps that style
                // after repeated taps.
                updateTabTextAppearance(tab, true);
            }
        });
    }

    private void updateTabTextAppearance(Tab tab, boolean isSelected) {
        // A tab that is not yet bound to a view has nothing to style, so the call does nothing.
        if (tab == null || tab.view == null) return;
        
        // The label is found by the platform text1 id; if no child has that id, the tab's style is
        // left unchanged.
        TextView textView = tab.view.findViewById(android.R.id.text1);
        if (textView != null) {
            if (isSelected) {
                textView.setTextAppearance(R.style.FlipboardTabTextAppearanceSelected);
            } else {
                textView.setTextAppearance(R.style.FlipboardTabTextAppearance);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        // Initial setup for selected tab
        Tab selectedTab = null;
        // getSelectedTabPosition returns -1 when no tab is selected, so the lookup is skipped.
        if (getSelectedTabPosition() >= 0) {
            selectedTab = getTabAt(getSelectedTabPosition());
        }
        if (selectedTab != null) {
            updateTabTextAppearance(selectedTab, true);
        }
    }
}
