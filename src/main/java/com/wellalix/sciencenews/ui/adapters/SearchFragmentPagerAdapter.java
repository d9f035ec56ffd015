/*
 * Feeds a ViewPager2 with one PostsFragment search page per saved topic. Each topic's search text
 * serves twice: as the query given to PostsFragment.searchInstance and as the tab title. So a tab
 * always names what its page searched.
 */
package com.wellalix.sciencenews.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wellalix.sciencenews.databases.usertopics.UserTopic;
import com.wellalix.sciencenews.ui.fragments.PostsFragment;

import java.util.List;

/**
 * One page of search results per saved topic of My News, titled with the topic.
 */
public class SearchFragmentPagerAdapter extends FragmentStateAdapter {
    private final List<UserTopic> topics;

    public SearchFragmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<UserTopic> topics) {
        super(fragmentManager, lifecycle);
        this.topics = topics;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A page is built from the topic's search text alone; two topics with the same text give
        // pages with the same query.
        return PostsFragment.searchInstance(topics.get(position).getSearchTopic());
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public String getUserTopicName(int position) {
        // Same value as the page's query, so the label matches the results below it.
        return topics.get(position).getSearchTopic();
    }
}
