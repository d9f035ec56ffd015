/*
 * Shows a paged, pull-to-refresh list of posts for one of three request kinds, each set up by its
 * own factory method: a category, a search query, or a date range with a category. onCreate reads
 * the arguments, onViewCreated builds the list and its scroll listener, and loadFirstPage then
 * sends the first request through the shared view model. Scrolling to the end calls loadNextPage.
 * Each result is merged into postList, which the adapter shows directly, so every change to it is
 * followed by notifyDataSetChanged. Errors either show the empty layout or open RssFeedsActivity,
 * and taps on posts go to the host activity through PostListListener.
 */
package com.wellalix.sciencenews.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.communication.network.ScienceNewsApiInterceptor;
import com.wellalix.sciencenews.databinding.FragmentPostsBinding;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.rss_feed.ui.activities.RssFeedsActivity;
import com.wellalix.sciencenews.ui.adapters.PostsAdapter;
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class PostsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private PostListListener mListener;
    private Context mContext;
    private LinearLayoutManager mLayoutManager;
    private PostsAdapter mAdapter;
    /**
     * The adapter gets this list by reference. Pages are appended to it and deduplicated rather
     * than replaced, and only onRefresh clears it.
     */
    private final List<Post> postList = new ArrayList<>();
    private String categoryId, searchQuery, startDate, endDate;
    private boolean isUserSubscribed, isByDateReq;
    /**
     * mPage is the page last requested, and mPostNum is the list size after the last successful
     * load. mPreviousPostNum is the size recorded when the last next page was requested, and
     * paging continues only while mPostNum has grown past it.
     */
    private int mPostNum, mVisibleItemCount, mPastVisibleItems, mPage, mPreviousPostNum = 0;
    /**
     * True from a LOADING result until the following SUCCESS or ERROR, so the scroll listener does
     * not request another page while one is pending.
     */
    private boolean isLoading = false;
    private CommonViewModel postsViewModel;
    FragmentPostsBinding binding;

    public PostsFragment() {
    }

    public static PostsFragment categoryInstance(final String categoryId) {
        final PostsFragment fragment = new PostsFragment();
        final Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    public static PostsFragment searchInstance(final String searchQuery) {
        final PostsFragment fragment = new PostsFragment();
        final Bundle args = new Bundle();
        args.putString("searchQuery", searchQuery);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null category is stored as "0", which the error handling later treats as the no-category
     * case.
     */
    public static PostsFragment postByDateInstance(final boolean ISBY_DATE_REQUEST, final String startDate, final String endDate, final String categoryID) {
        final PostsFragment postsFragment = new PostsFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isByDateReq", ISBY_DATE_REQUEST);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        if (categoryID == null) bundle.putString("categoryId", "0");
        else bundle.putString("categoryId", categoryID);
        postsFragment.setArguments(bundle);
        return postsFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys missing from the bundle fall back to an empty string or false. A category fragment
        // therefore gets an empty searchQuery, and a search fragment an empty categoryId.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId", "");
            searchQuery = getArguments().getString("searchQuery", "");
            startDate = getArguments().getString("startDate", "");
            endDate = getArguments().getString("endDate", "");
            isByDateReq = getArguments().getBoolean("isByDateReq", false);
        }
        // mContext is already set here because onAttach runs before onCreate.
        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext);
        // Scoped to this fragment rather than to the host activity.
        postsViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPostsBinding.inflate(inflater, container, false);
        // The retry button does not request the posts again; it opens RssFeedsActivity.
        binding.btnRetry.setOnClickListener(v -> startActivity(new Intent(getActivity(), RssFeedsActivity.class)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPostsRecyclerView();
        loadFirstPage(); // Initial load of data
    }

    private void setupPostsRecyclerView() {
        mAdapter = new PostsAdapter(postList, mContext, getActivity(), post -> mListener.onPostSelected(post));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(mContext);
        binding.postRecyclerView.setHasFixedSize(true);
        binding.postRecyclerView.setLayoutManager(mLayoutManager);
        binding.postRecyclerView.setAdapter(mAdapter);
        binding.postRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The child count is lowered by one and the first visible position raised by one,
                // so their sum equals childCount plus firstVisible. With 10 items, first visible 5
                // and 5 children, 4 + 6 = 10 reaches the total and triggers the next page.
                mVisibleItemCount = mLayoutManager.getChildCount() - 1;
                mPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition() + 1;
                int total = mLayoutManager.getItemCount();
                // Requires the list to have grown since the last next-page request. If a page adds
                // no new posts, mPostNum stays equal to mPreviousPostNum and paging stops.
                if (mPostNum > mPreviousPostNum && !postList.isEmpty()) {
                    if (mVisibleItemCount != 0
                            && total > mVisibleItemCount
                            && !isLoading
                            && mVisibleItemCount + mPastVisibleItems >= total) {
                        loadNextPage();
                        // Recorded as soon as the request is sent, so further scroll events do not
                        // ask for the same page again.
                        mPreviousPostNum = mPostNum;
                    }
                }
            }
        });
    }

    /**
     * The page counter is always reset, but a request is sent only when the list is empty.
     * Recreating the view while posts are already held keeps them without reloading.
     */
    private void loadFirstPage() {
        mPage = 1;
        if (postList.isEmpty()) {
            mPreviousPostNum = 0;
            Utils.infoLog("AFNIdCheck", "category: " + categoryId);
            loadPosts(categoryId, getFinalSelectedCategories(), searchQuery, mPage, false);
        }
    }

    /**
     * Depends on the scroll listener's checks and does not test isLoading itself.
     */
    private void loadNextPage() {
        mPage++;
        loadPosts(categoryId, getFinalSelectedCategories(), searchQuery, mPage, true);
    }

    /**
     * shouldShowSingle is true for next pages, which show a toast instead of the loading text.
     * Each call observes a new LiveData from the view model, tied to the view lifecycle so the
     * observer ends when the view is destroyed.
     */
    private void loadPosts(String categoryId, String selectedCategories, String searchQuery, int page, boolean shouldShowSingle) {
        if (shouldShowSingle) {
            Utils.showToast(mContext, "Loading news..");
        }
        postsViewModel.getPosts(categoryId, selectedCategories, searchQuery, page, isByDateReq, startDate, endDate).observe(getViewLifecycleOwner(), posts -> {
            // Every status, including LOADING, stops the swipe refresh indicator.
            binding.swipeRefreshLayout.setRefreshing(false);
            switch (posts.status) {
                case SUCCESS:
                    isLoading = false;
                    if (posts.data != null) {
                        postList.addAll(posts.data);
                    }
                    // Duplicates, as judged by Post's equals and hashCode, are dropped while the
                    // first occurrence keeps its place, so overlapping pages do not show a post
                    // twice.
                    LinkedHashSet<Post> hashSet = new LinkedHashSet<>(postList);
                    postList.clear();
                    postList.addAll(new ArrayList<>(hashSet));
                    mPostNum = postList.size();
                    mAdapter.notifyDataSetChanged();
                    if (mPage != 1) {
                        // Scrolls to the last item that was visible when the page was requested.
                        // With first visible 5 and 5 children that is 6 + 4 - 1 = 9.
                        mLayoutManager.scrollToPosition(mPastVisibleItems + mVisibleItemCount - 1);
                    }
                    binding.tvLoadingNews.setVisibility(View.GONE);
                    break;
                case ERROR:
                    isLoading = false;
                    binding.tvLoadingNews.setVisibility(View.GONE);
                    String message = "category: " + categoryId + "finalCategories: " + selectedCategories + "searchQuery: " + searchQuery + "pageNumber: " + page;
                    FirebaseCrashlytics.getInstance().log(message);
                    Log.i("AFNPostErrorMessage", message);
                    // The branches compare the exact message text from the view model, so any
                    // other text lands in the final else branch.
                    if (posts.message.equals("No internet connection")) {
                        try {
                            final ScienceNewsApiInterceptor scienceNewsApiInterceptor = new ScienceNewsApiInterceptor(getContext());
                            final Exception e = new Exception("PostFragmentNetworkError: " + scienceNewsApiInterceptor.toString());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        } catch (RuntimeException e) {
                            throw new RuntimeException(e);
                        }
                        startActivity(new Intent(getActivity(), RssFeedsActivity.class));
                    } else if (posts.message.equals("No news found")) {
                        // Only an empty first page shows the empty layout, while an empty later
                        // page means the end of the list. Search results hide the retry button.
                        if (page == 1) {
                            binding.lytNoInternet.setVisibility(View.VISIBLE);
                            if (!searchQuery.isEmpty()) {
                                binding.btnRetry.setVisibility(View.GONE);
                            } else {
                                binding.btnRetry.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.lytNoInternet.setVisibility(View.GONE);
                            binding.btnRetry.setVisibility(View.GONE);
                        }
                    } else {
                        // "0" is the value postByDateInstance stores for a missing category.
                        if (this.categoryId.equals("0")) {
                            binding.lytNoInternet.setVisibility(View.VISIBLE);
                            startActivity(new Intent(getActivity(), RssFeedsActivity.class));
                        } else {
                            binding.lytNoInternet.setVisibility(View.GONE);
                            binding.btnRetry.setVisibility(View.GONE);
                        }
                    }
                    break;
                case LOADING:
                    isLoading = true;
                    // Later pages keep the loading text hidden because the toast already signals
                    // the load.
                    if (shouldShowSingle) {
                        binding.tvLoadingNews.setVisibility(View.GONE);
                    } else {
                        binding.tvLoadingNews.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
    }

    private void showNoInternetDialog() {
        AppPreferences.logFireBaseEvent(mContext, "network_error", "loading posts");
        new AlertDialog.Builder(mContext).setTitle(getString(R.string.dialog_title_no_internet)).setMessage(getString(R.string.dialog_message_no_internet)).setCancelable(false).setPositiveButton("Retry", (dialog, which) -> loadFirstPage()).setNeutralButton("Report a problem", (dialog, which) -> Utils.reportProblem(getActivity(), isUserSubscribed)).setNegativeButton("Exit", (dialog, which) -> getActivity().finish()).create().show();
    }

    private String getFinalSelectedCategories() {
        // Spaces and square brackets are removed from the string form, so "[3, 7]" becomes "3,7".
        String selectedCategories = AppPreferences.getSelectedCategories(mContext).toString();
        if (selectedCategories != null) {
            selectedCategories = selectedCategories.replace(" ", "").replace("[", "").replace("]", "");
        }
        return selectedCategories;
    }

    @Override
    public void onRefresh() {
        // Clearing the list first lets loadFirstPage pass its empty-list check and start again
        // from page 1.
        postList.clear();
        mAdapter.notifyDataSetChanged();
        binding.lytNoInternet.setVisibility(View.GONE);
        loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter from the view being destroyed, since the adapter and postList live
        // on in the fragment's fields.
        binding.postRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        mContext = context;
        try {
            // The host activity must implement PostListListener, or attaching fails with a
            // ClassCastException naming the context.
            mListener = (PostListListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PostListListener");
        }
    }

    /**
     * Implemented by the host activity to handle a tapped post.
     */
    public interface PostListListener {
        void onPostSelected(Post post);
    }

}
