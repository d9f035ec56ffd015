/*
 * Gives a ViewPager one RecyclerViewFragment per category, in the order of the list passed to the
 * constructor; getItem builds each fragment from the category id and getPageTitle uses the
 * category name as the tab title.
 */
package com.wellalix.dailysciencenews.adaptor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellalix.dailysciencenews.Fragments.RecyclerViewFragment;
import com.wellalix.dailysciencenews.model.Category;

import java.util.ArrayList;

public class RecyclerViewFragmentPagerAdaptor extends FragmentPagerAdapter{
    private ArrayList<Category> categories;

    public RecyclerViewFragmentPagerAdaptor(FragmentManager fm, ArrayList<Category> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each category's fragment is created once and then reused.
        return RecyclerViewFragment.newInstance(categories.get(i).getId());
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return categories.get(i).getName();
    }
}
