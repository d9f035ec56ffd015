/*
 * Lists videos from the shared view model, with a live title search and pull-to-refresh.
 * originalVideoList holds the full loaded set and videoList holds what the adapter shows. Loading
 * replaces both, and each edit of the search text rebuilds videoList from originalVideoList by a
 * case-insensitive title match. The host's toolbar is hidden while this fragment is resumed and
 * shown again on pause. The search bar and the root view close the soft keyboard when typing is
 * done or the user touches elsewhere, and video taps go to the host through
 * YoutubeVideoClickListener.
 */
package com.wellalix.sciencenews.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellalix.sciencenews.databinding.FragmentVideoBinding;
import com.wellalix.sciencenews.models.YoutubeVideo;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.ui.adapters.VideosAdapter;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

public class VideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentVideoBinding binding;
    private VideosAdapter mAdapter;
    private Context mContext;
    private YoutubeVideoClickListener mClickListener;
    /**
     * The list handed to the adapter. It holds either all of originalVideoList or the entries that
     * match the search text.
     */
    private List<YoutubeVideo> videoList = new ArrayList<>();
    /**
     * The deduplicated, shuffled result of the last successful load. Filtering reads from it and
     * never changes it.
     */
    private List<YoutubeVideo> originalVideoList = new ArrayList<>();
    private CommonViewModel commonViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeated in onResume so the toolbar is hidden again after onPause has shown it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideToolbar();
        }
        setupSearchBar();
        setupRecyclerView();
        loadYoutubeVideos();
    }

    private void setupSearchBar() {
        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // Runs after every edit, including the empty text set by the clear button and by
                // onRefresh.
                filterVideos(query);
                if (query.length() > 0) {
                    binding.clearSearchButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearSearchButton.setVisibility(View.GONE);
                }
            }
        });

        binding.clearSearchButton.setOnClickListener(v -> {
            binding.searchBar.setText("");
            binding.clearSearchButton.setVisibility(View.GONE);
            hideKeyboard();
        });

        binding.searchBar.setOnEditorActionListener((v, actionId, event) -> {
            // Done, Search or an Enter key event closes the keyboard and consumes the action. Any
            // other action is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard();
                return true;
            }
            return false;
        });

        // Returning false leaves the touch to other handlers; this only closes the keyboard and
        // takes focus from the search bar.
        binding.getRoot().setOnTouchListener((v, event) -> {
            if (binding.searchBar.hasFocus()) {
                hideKeyboard();
                binding.searchBar.clearFocus();
            }
            return false;
        });
    }

    private void filterVideos(String query) {
        // Before any load, or while a refresh has emptied the list, typing changes nothing.
        if (originalVideoList.isEmpty()) {
            return;
        }

        if (query.isEmpty()) {
            videoList.clear();
            videoList.addAll(originalVideoList);
        } else {
            // Matching is a case-insensitive substring test on the title, so "mars" matches "Life
            // on Mars".
            List<YoutubeVideo> filteredList = originalVideoList.stream()
                    .filter(video -> video.getVideoTitle().toLowerCase()
                            .contains(query.toLowerCase()))
                    .collect(Collectors.toList());
            videoList.clear();
            videoList.addAll(filteredList);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        mAdapter = new VideosAdapter(videoList, mContext, getActivity(), video -> mClickListener.onYoutubeVideoClick(video));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.youtubeVideosRecyclerView.setHasFixedSize(true);
        binding.youtubeVideosRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.youtubeVideosRecyclerView.setAdapter(mAdapter);
    }

    private void loadYoutubeVideos() {
        // Each call observes a new LiveData tied to the view lifecycle, and every status stops the
        // refresh indicator.
        commonViewModel.getYoutubeVideos().observe(getViewLifecycleOwner(), videos -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            switch (videos.status) {
                case SUCCESS:
                    if (videos.data != null) {
                        originalVideoList.clear();
                        originalVideoList.addAll(videos.data);
                        videoList.clear();
                        videoList.addAll(originalVideoList);
                    }
                    // Duplicates, judged by YoutubeVideo's equals and hashCode, are dropped and
                    // the order is shuffled. The result is copied back into originalVideoList so
                    // later filtering keeps the same order.
                    LinkedHashSet<YoutubeVideo> hashSet = new LinkedHashSet<>(videoList);
                    videoList.clear();
                    videoList.addAll(new ArrayList<>(hashSet));
                    Collections.shuffle(videoList);
                    originalVideoList.clear();
                    originalVideoList.addAll(videoList);
                    mAdapter.notifyDataSetChanged();

                    binding.tvLoadingNews.setVisibility(View.GONE);
                    break;
                case ERROR:
                    // On error both lists keep their current contents.
                    Utils.showToast(mContext, videos.message);
                    binding.tvLoadingNews.setVisibility(View.GONE);
                    break;
                case LOADING:
                    binding.tvLoadingNews.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Both lists are emptied before the search text is reset. The text change then reaches
        // filterVideos while originalVideoList is empty, so it returns early.
        originalVideoList.clear();
        videoList.clear();
        mAdapter.notifyDataSetChanged();
        binding.searchBar.setText("");
        binding.clearSearchButton.setVisibility(View.GONE);
        loadYoutubeVideos();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        try {
            // The host activity must implement YoutubeVideoClickListener, or attaching throws a
            // ClassCastException naming the context.
            mClickListener = (YoutubeVideoClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement YoutubeVideoClickListener");
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter, which stays in the fragment's fields, from the RecyclerView.
        binding.youtubeVideosRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Brings the host's toolbar back when this fragment leaves the foreground.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showToolbar();
        }
    }

    private void hideKeyboard() {
        // With no attached activity there is no input method service to ask, so nothing happens.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.searchBar.getWindowToken(), 0);
            }
        }
    }

    public interface YoutubeVideoClickListener {
        void onYoutubeVideoClick(YoutubeVideo youtubeVideo);
    }
}
