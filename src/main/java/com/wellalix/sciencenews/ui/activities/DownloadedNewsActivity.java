/*
 * Lists news saved for offline reading from the local database, with live filtering, swipe-left
 * delete with undo, and delete-all. onCreate builds the toolbar and recycler view before creating
 * the view model. The observer on getAllDownloadedNews is the only place the adapter gets its
 * list, so deletes and undos are sent to the database, not applied to the adapter directly.
 * Tapping an item passes its stored title and HTML to DownloadedNewsLoader.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNews;
import com.wellalix.sciencenews.databinding.ActivityDownloadedNewsBinding;
import com.wellalix.sciencenews.ui.adapters.DownloadedNewsAdapter;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;
import com.wellalix.sciencenews.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

public class DownloadedNewsActivity extends AppCompatActivity {
    
    private Context mContext;
    private ActivityDownloadedNewsBinding binding;
    private LinearLayoutManager mLayoutManager;
    private DownloadedNewsAdapter mAdapter;
    private DatabaseViewModel viewModel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityDownloadedNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        
        setupToolbar();
        setupRecyclerView();
        // Assigned after setupRecyclerView; the swipe and dialog callbacks only read it once the
        // user acts, and by then it is set.
        viewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        
        viewModel.getAllDownloadedNews().observe(this, downloadedNews -> {
            // The adapter is updated even when the list becomes empty, and a toast is shown then.
            if (downloadedNews != null) {
                mAdapter.setDownloadedNews(downloadedNews);
            }
            if (downloadedNews == null || downloadedNews.isEmpty()) {
                // Shown for both an empty list and a null emission.
                Utils.showToast(mContext, "No downloaded news");
            }
        });
    }
    
    private void setupToolbar() {
        binding.downloadedNewsToolbar.setTitle("Downloaded News");
        setSupportActionBar(binding.downloadedNewsToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    
    private void setupRecyclerView() {
        mAdapter = new DownloadedNewsAdapter();
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.downloadedNewsRecyclerview.setLayoutManager(mLayoutManager);
        binding.downloadedNewsRecyclerview.setHasFixedSize(true);
        binding.downloadedNewsRecyclerview.setAdapter(mAdapter);
        swipeDeleteItem();
        DownloadedNewsClickListener();
    }
    
    private void swipeDeleteItem() {
        // Drag flags 0 turn off reordering; only a left swipe is handled.
        ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }
            
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // Captured as final so the Undo action can re-insert this same object after the
                // row is gone.
                final DownloadedNews mNews = mAdapter.getDownloadedNewsAt(position);
                // Deletion goes through the view model only; the adapter is not edited here.
                viewModel.deleteDownloadedNews(mNews);
                Snackbar snackbar = Snackbar.make(binding.downloadedNewsRecyclerview, "Successfully deleted", Snackbar.LENGTH_LONG)
                        .setAction("Undo", view -> viewModel.addDownloadedNews(mNews));
                snackbar.show();
            }
        };
        new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(binding.downloadedNewsRecyclerview);
    }
    
    private void DownloadedNewsClickListener() {
        // Passes the saved title and HTML, so the reader screen needs no network.
        mAdapter.setClickListenerOnDownloadedNews(news -> {
            Intent intent = new Intent(DownloadedNewsActivity.this, DownloadedNewsLoader.class);
            intent.putExtra("post_title", news.getNewsTitle());
            intent.putExtra("post_content", news.getNewsHtml());
            startActivity(intent);
        });
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_common, menu);
        MenuItem searchItem = menu.findItem(R.id.action_menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Shows a Done action on the keyboard instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only shows a toast; the actual filtering happens as the text changes.
                Utils.showToast(mContext, "Searching for " + query);
                return false;
            }
            
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke, including when the text is cleared to an empty
                // string.
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Separate if rather than else-if, so the home check and the delete-all check are both
        // tested and the call still reaches super.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        if (id == R.id.action_delete_all) {
            // The adapter's current item count decides emptiness, so no dialog appears when the
            // list shows nothing.
            if (mAdapter.getItemCount() == 0) {
                Utils.showToast(mContext, "No downloaded news to delete.");
            } else {
                // Not cancelable: back presses and taps outside do not close it, so the user must
                // choose Yes or No.
                new MaterialAlertDialogBuilder(mContext)
                        .setTitle("Confirm Delete")
                        .setMessage("Do you want to delete all downloaded news")
                        .setCancelable(false)
                        .setPositiveButton("Yes", ((dialog, which) -> {
                            viewModel.deleteAllDownloadedNews();
                            Utils.showToast(mContext, "All downloaded news deleted");
                            // The activity is restarted after deleting everything so the list is
                            // rebuilt.
                            finish();
                            startActivity(getIntent());
                        }))
                        .setNegativeButton("No", ((dialog, which) -> {
                            // No just closes the dialog and leaves the data untouched.
                            dialog.dismiss();
                        }))
                        .create()
                        .show();
            }
        }
        // Every path, including handled items, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
