/*
 * Feeds a ViewPager2 with one posts page per chosen category, each built by
 * PostsFragment.categoryInstance from the category id. The page count, the pages and the tab names
 * all read the same list. So page n and name n always refer to the same category.
 */
package com.wellalix.sciencenews.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wellalix.sciencenews.databases.entities.UserCategories;
import com.wellalix.sciencenews.ui.fragments.PostsFragment;

import java.util.List;

/**
 * One PostsFragment page per chosen category, titled with the category name. (The old app's
 * RecyclerViewFragmentPagerAdaptor, a ViewPager adapter of its own fragments, is left out.)
 */
public class PostsFragmentPagerAdapter extends FragmentStateAdapter {
    private final List<UserCategories> categories;

    public PostsFragmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<UserCategories> categories) {
        super(fragmentManager, lifecycle);
        // The list is held by reference and not copied; a change to it reaches the pager only once
        // the pager is notified.
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The numeric id is turned into text for categoryInstance; for example, id 42 gives "42".
        // A position outside the list throws.
        return PostsFragment.categoryInstance(String.valueOf(categories.get(position).getCategoryId()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public String getCategoryName(int position) {
        // Reads the same position as createFragment, so a tab's label names the category its page
        // shows.
        return categories.get(position).getCategoryName();
    }
}
