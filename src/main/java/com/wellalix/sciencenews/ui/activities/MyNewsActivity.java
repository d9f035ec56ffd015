/*
 * Observes the saved topics. On every change it either rebuilds the pager's adapter and tab titles
 * or shows the empty-state layout. The add button opens SearchActivity tagged "myNewsActivity".
 * Post taps from the tab fragments arrive at onPostSelected and always open NewsLoader, with no
 * skip-summary check.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;
import com.wellalix.sciencenews.databinding.ActivityMyNewsBinding;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.ui.adapters.SearchFragmentPagerAdapter;
import com.wellalix.sciencenews.ui.fragments.PostsFragment;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;

/**
 * My News as a screen of its own, where SearchActivity returns when it was opened to add topics:
 * one tab of search results per saved topic.
 */
public class MyNewsActivity extends AppCompatActivity implements PostsFragment.PostListListener {
    private ActivityMyNewsBinding binding;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.btnAddToTopics.setOnClickListener(v -> startActivity(
                new Intent(this, SearchActivity.class).putExtra("activityName", "myNewsActivity")));

        new ViewModelProvider(this).get(DatabaseViewModel.class).getAllUserTopics().observe(this, topics -> {
            boolean noTopics = topics == null || topics.isEmpty();
            binding.noTopicsLayout.setVisibility(noTopics ? View.VISIBLE : View.GONE);
            binding.contentLayout.setVisibility(noTopics ? View.GONE : View.VISIBLE);
            // When the list becomes empty, the previous adapter and mediator stay in place behind
            // the hidden content layout.
            if (noTopics) return;
            // Detaching the previous mediator first leaves just one mediator linking the tabs to
            // the pager.
            if (tabLayoutMediator != null) tabLayoutMediator.detach();
            // A new adapter is built from the whole list on each change, so tab positions always
            // follow the current topic order.
            SearchFragmentPagerAdapter pagerAdapter = new SearchFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle(), topics);
            binding.viewPager.setAdapter(pagerAdapter);
            tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                    (tab, position) -> tab.setText(pagerAdapter.getUserTopicName(position)));
            tabLayoutMediator.attach();
        });
    }

    @Override
    public void onPostSelected(Post post) {
        Intent intent = new Intent(this, NewsLoader.class);
        intent.putExtra("post_id", post.getPostId());
        intent.putExtra("post_title", post.getTitle().postTitle);
        intent.putExtra("post_content", post.getContent().postContent);
        intent.putExtra("post_image_url", post.getPostImageUrl());
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
