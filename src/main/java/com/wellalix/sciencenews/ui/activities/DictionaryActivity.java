/*
 * Runs a wiki search from the toolbar search box and lists the results; tapping a result opens its
 * URL in CompleteNews. onCreateOptionsMenu expands the search field at once, and each submitted
 * query calls getWikipediaResult. Its observer replaces the contents of wikiSearchList, which the
 * adapter shares by reference, and then notifies the adapter. A progress bar is shown while
 * loading and hidden on an error or on a success that has data.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databinding.ActivityDictionaryBinding;
import com.wellalix.sciencenews.models.WikiSearch;
import com.wellalix.sciencenews.ui.adapters.DictionaryAdapter;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DictionaryActivity extends AppCompatActivity implements DictionaryAdapter.OnItemClickListener {
    
    private Context mContext;
    private ActivityDictionaryBinding binding;
    private CommonViewModel viewModel;
    /**
     * Final and passed to the adapter once; it is only ever refilled in place, so
     * notifyDataSetChanged sees the new contents.
     */
    private final List<WikiSearch> wikiSearchList = new ArrayList<>();
    private DictionaryAdapter mAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityDictionaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarDictionary.setTitle("");
        setSupportActionBar(binding.toolbarDictionary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mContext = this;
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        setUpRecyclerView();
    }
    
    private void setUpRecyclerView() {
        mAdapter = new DictionaryAdapter(wikiSearchList, DictionaryActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The RecyclerView's own size does not depend on its item count, so the layout can skip
        // resizing on updates.
        binding.recylerviewDictionary.setHasFixedSize(true);
        binding.recylerviewDictionary.setLayoutManager(layoutManager);
        binding.recylerviewDictionary.setAdapter(mAdapter);
    }
    
    /**
     * Observes the search result with this activity as lifecycle owner and maps each status onto
     * the progress bar and the list.
     */
    private void getWikipediaResult(String query) {
        viewModel.getWikiSearchResult(query)
                .observe(this, resource -> {
                    switch (resource.status) {
                        case ERROR:
                            binding.dictionaryProgressbar.setVisibility(View.GONE);
                            // On error the previous results stay on screen and only the message is
                            // shown.
                            Utils.showToast(mContext, resource.message);
                            break;
                        case SUCCESS:
                            // A success with null data changes nothing, and the progress bar stays
                            // as it was.
                            if (resource.data != null) {
                                wikiSearchList.clear();
                                wikiSearchList.addAll(resource.data);
                                mAdapter.notifyDataSetChanged();
                                binding.dictionaryProgressbar.setVisibility(View.GONE);
                            }
                            break;
                        case LOADING:
                            binding.dictionaryProgressbar.setVisibility(View.VISIBLE);
                            break;
                    }
                });
    }
    
    @Override
    public void onItemClick(WikiSearch search) {
        // Title and URL use the same post_ extra keys that other screens send to CompleteNews.
        Intent intent = new Intent(DictionaryActivity.this, CompleteNews.class);
        intent.putExtra("post_title", search.getTitle());
        intent.putExtra("post_url", search.getUrl());
        startActivity(intent);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dictionary, menu);
        MenuItem menuItem = menu.findItem(R.id.action_dictionary_search);
        // Expanding the action view opens the search field as soon as the menu is built, so the
        // user can type right away.
        menuItem.expandActionView();
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    getWikipediaResult(query);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets SearchView carry out its default submit handling.
                return false;
            }
            
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not search; only a submitted query starts a request.
                return false;
            }
        });
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home closes this screen.
            finish();
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
