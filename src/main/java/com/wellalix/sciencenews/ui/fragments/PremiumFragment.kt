/*
 * Shows a paged, vertically snapping list of premium posts, but only after the user is logged in;
 * otherwise it first launches the login screen and acts on its result. Pages come from the
 * activity-scoped CommonViewModel as LiveData and are appended to premiumPosts, the list handed to
 * the adapter, with a PostWithCustomImage per post id in postWrappers. Posts lacking an image URL
 * get one looked up from their featured media, which is written into the wrapper and pushed to the
 * adapter by index. The flags currentPage, isLoading and isLastPage are shared by the first load,
 * the scroll-triggered next page and swipe refresh.
 */
package com.wellalix.sciencenews.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.wellalix.sciencenews.databinding.FragmentPremiumBinding
import com.wellalix.sciencenews.models.postmodel.SciQuestPostModel
import com.wellalix.sciencenews.ui.activities.CompleteNews
import com.wellalix.sciencenews.ui.activities.LoginActivity
import com.wellalix.sciencenews.ui.activities.MainActivity
import com.wellalix.sciencenews.ui.adapters.PremiumPostsAdapter
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel
import com.wellalix.sciencenews.utils.AppPreferences
import com.wellalix.sciencenews.utils.AuthUtils
import com.wellalix.sciencenews.utils.Resource
import kotlinx.coroutines.launch

class PremiumFragment : Fragment() {

    private var _binding: FragmentPremiumBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var databaseViewModel: DatabaseViewModel
    private lateinit var commonViewModel: CommonViewModel
    private lateinit var premiumPostsAdapter: PremiumPostsAdapter
    private lateinit var mContext: Context

    private val premiumPosts = mutableListOf<SciQuestPostModel>()
    /**
     * Keyed by post id, so a repeated id across pages keeps only the latest wrapper; the click
     * handler reads customImageUrl from here.
     */
    private val postWrappers = mutableMapOf<Int, PostWithCustomImage>()

    private var currentPage = 1
    private var isLoading = false
    private var isLastPage = false
    /**
     * Read once in onViewCreated, before setupRecyclerView passes it to the adapter, so a change
     * made elsewhere is not picked up until the view is recreated.
     */
    private var isUserSubscribed = false

    // Login launcher
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // User logged in successfully, reload content
            loadPremiumContent()
        } else {
            // User cancelled login, navigate back to home
            (activity as? MainActivity)?.navigateBackToHome()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContext = requireContext()
        // Must run before loadPremiumContent, since the adapter is built with this value.
        isUserSubscribed = AppPreferences.getSubscriptionStatus(mContext)

        // Hide toolbar
        (activity as? MainActivity)?.hideToolbar()

        // Check if user is logged in
        if (!AuthUtils.isUserLoggedIn()) {
            // Returning here leaves the view models, adapter and refresh listener unset until the
            // login result arrives and calls loadPremiumContent.
            showLoginScreen()
            return
        }
        // User is logged in, proceed with normal premium functionality
        loadPremiumContent()

    }

    private fun showLoginScreen() {
        val loginIntent = Intent(activity, LoginActivity::class.java)
        loginLauncher.launch(loginIntent)
    }

    private fun loadPremiumContent() {
        binding.progressBar.visibility = View.VISIBLE
        binding.textNoContent.visibility = View.GONE
        binding.loadingText.visibility = View.VISIBLE
        binding.recyclerViewPremium.visibility = View.GONE

        // Order matters: setupRecyclerView creates premiumPostsAdapter, which loadPremiumPosts and
        // refreshContent use.
        setupViewModel()
        setupRecyclerView()
        loadPremiumPosts()

        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshContent()
        }
    }


    /**
     * Resets paging to page 1 and clears isLastPage, so scroll paging resumes even after an
     * earlier empty or failed page ended it.
     */
    private fun refreshContent() {
        currentPage = 1
        isLastPage = false
        premiumPosts.clear()
        postWrappers.clear()
        // Clearing the shared list and notifying first keeps the adapter from binding stale
        // positions while page 1 is reloading.
        premiumPostsAdapter.notifyDataSetChanged()
        loadPremiumPosts()
    }

    private fun setupViewModel() {
        // Scoped to the activity, so these instances outlive this fragment's view and are shared
        // with anything else using requireActivity().
        commonViewModel = ViewModelProvider(requireActivity())[CommonViewModel::class.java]
        databaseViewModel = ViewModelProvider(requireActivity())[DatabaseViewModel::class.java]
    }


    private fun setupRecyclerView() {
        premiumPostsAdapter = PremiumPostsAdapter(
            mContext, premiumPosts,
            object : PremiumPostsAdapter.OnItemClickListener {
                override fun onItemClick(post: SciQuestPostModel) {
                    val intent = Intent(activity, CompleteNews::class.java)
                    intent.putExtra("post_title", post.title?.rendered)
                    intent.putExtra("post_content", post.content?.rendered)

                    val wrapper = postWrappers[post.id]
                    // A media URL resolved by fetchFeaturedMediaImages wins over the post's own
                    // postImageUrl.
                    val imageUrl = wrapper?.customImageUrl ?: post.postImageUrl

                    // Only when neither URL exists is the raw featured media endpoint sent
                    // instead; for example no custom URL, empty postImageUrl and a non-null
                    // featuredMediaUrl gives "featured_media_url", otherwise "post_image_url" is
                    // sent, possibly null.
                    if (imageUrl.isNullOrEmpty() && post.featuredMediaUrl != null) {
                        intent.putExtra("featured_media_url", post.featuredMediaUrl)
                    } else {
                        intent.putExtra("post_image_url", imageUrl)
                    }

                    intent.putExtra("post_url", post.postUrl)
                    intent.putExtra("date", post.date)
                    startActivity(intent)
                }
            }, isUserSubscribed
        )

        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        binding.recyclerViewPremium.layoutManager = layoutManager
        binding.recyclerViewPremium.adapter = premiumPostsAdapter

        val snapHelper = PagerSnapHelper()
        // Snaps each swipe to a single card, so usually one item is on screen and
        // findFirstVisiblePosition identifies the current card.
        snapHelper.attachToRecyclerView(binding.recyclerViewPremium)

        binding.recyclerViewPremium.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val llm = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = llm.childCount
                val totalItemCount = llm.itemCount
                val firstVisibleItemPosition = findFirstVisiblePosition(llm)

                // Keeps the adapter told which card is current on every scroll step, not only when
                // scrolling stops.
                premiumPostsAdapter.setCurrentVisiblePosition(firstVisibleItemPosition)

                if (!isLoading && !isLastPage) {
                    // Asks for the next page when three or fewer cards remain past the current
                    // one; for example with 10 items, 1 visible and current position 6, 10 - 1 = 9
                    // <= 6 + 3, so loading starts.
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + 3)) {
                        loadMorePosts()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // After a snap settles, the fully visible card is reported again so the final
                // position is exact even if the last onScrolled call saw a card mid-swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Update the adapter's current position regardless of scroll direction
                    val llm = recyclerView.layoutManager as LinearLayoutManager
                    val currentVisiblePosition = findFirstVisiblePosition(llm)
                    premiumPostsAdapter.setCurrentVisiblePosition(currentVisiblePosition)
                }
            }
        })
    }

    private fun loadPremiumPosts() {
        // Set before the request so onScrolled does not start loadMorePosts while page one is
        // pending.
        isLoading = true

        binding.progressBar.visibility = View.VISIBLE
        binding.textNoContent.visibility = View.GONE
        binding.loadingText.visibility = View.VISIBLE
        binding.recyclerViewPremium.visibility = View.GONE

        val premiumPostsResource = commonViewModel.getPremiumPosts(currentPage)

        // Each call adds a new observer on the LiveData returned for this page, tied to the view
        // lifecycle, so it stops when the view is destroyed.
        premiumPostsResource.observe(viewLifecycleOwner) { resource ->
            if (resource == null) {
                binding.progressBar.visibility = View.GONE
                binding.loadingText.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                isLoading = false
                if (premiumPosts.isEmpty()) {
                    binding.textNoContent.visibility = View.VISIBLE
                    binding.recyclerViewPremium.visibility = View.GONE
                }
                return@observe
            }

            when (resource.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingText.visibility = View.VISIBLE
                    binding.textNoContent.visibility = View.GONE
                }

                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.loadingText.visibility = View.GONE
                    // Every non-LOADING status clears the flag, so a failed first page does not
                    // block later scroll or refresh requests.
                    isLoading = false

                    val newPosts = resource.data

                    if (resource.status == Resource.Status.SUCCESS && newPosts != null && newPosts.isNotEmpty()) {
                        Log.d(TAG, "Received ${newPosts.size} premium posts")
                        binding.textNoContent.visibility = View.GONE
                        binding.recyclerViewPremium.visibility = View.VISIBLE

                        val startPosition = premiumPosts.size
                        // Appends to the list the adapter was built with, then wraps each new post
                        // so a fetched image URL has somewhere to live.
                        premiumPosts.addAll(newPosts)

                        for (post in newPosts) {
                            postWrappers[post.id] = PostWithCustomImage(post)
                        }

                        premiumPostsAdapter.updatePosts(premiumPosts)
                        // Looks up images for every post in the list still lacking postImageUrl,
                        // including posts from earlier pages.
                        fetchFeaturedMediaImages()

                    } else if (resource.status == Resource.Status.ERROR) {
                        Log.e(TAG, "Error loading premium posts: ${resource.message}")
                        Toast.makeText(mContext, resource.message, Toast.LENGTH_SHORT).show()
                        // With posts already shown, an error only shows the toast and leaves the
                        // list visible.
                        if (premiumPosts.isEmpty()) {
                            binding.textNoContent.visibility = View.VISIBLE
                            binding.recyclerViewPremium.visibility = View.GONE
                        }
                    } else if (premiumPosts.isEmpty()) {
                        // SUCCESS but empty list
                        binding.textNoContent.visibility = View.VISIBLE
                        binding.recyclerViewPremium.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun loadMorePosts() {
        // Guards against overlapping requests, because onScrolled fires many times while the
        // threshold condition holds.
        if (isLoading) return
        isLoading = true
        // The page number is advanced before the request, so currentPage names the page being
        // fetched, and after a refresh counting restarts from 1.
        currentPage++

        val premiumPostsResource = commonViewModel.getPremiumPosts(currentPage)
        premiumPostsResource.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == Resource.Status.LOADING) return@observe
            isLoading = false // Reset loading flag once the page request settles
            val newPosts = resource?.data

            if (resource?.status == Resource.Status.SUCCESS && newPosts != null && newPosts.isNotEmpty()) {
                Log.d(TAG, "Loaded page $currentPage with ${newPosts.size} more posts")
                val startPosition = premiumPosts.size
                premiumPosts.addAll(newPosts)

                for (post in newPosts) {
                    postWrappers[post.id] = PostWithCustomImage(post)
                }

                premiumPostsAdapter.updatePosts(premiumPosts)
                fetchFeaturedMediaImages()
            } else if (resource?.status == Resource.Status.ERROR) {
                Log.e(TAG, "Error loading more premium posts: ${resource.message}")
                // An error or an empty or null page sets isLastPage, which stops scroll paging
                // until refreshContent clears it.
                isLastPage = true
            } else {
                // If no new data, assume end of list for simplicity
                isLastPage = true
            }
        }
    }

    private fun fetchFeaturedMediaImages() {
        // Indices are captured per post because the adapter and postWrappers are updated later,
        // when each media request completes.
        for (i in premiumPosts.indices) {
            val post = premiumPosts[i]

            if (post.postImageUrl.isNullOrEmpty() && !post.featuredMediaUrl.isNullOrEmpty()) {
                var mediaUrl = post.featuredMediaUrl!!
                // Plain http media URLs are upgraded to https before the request; the same rewrite
                // is applied to the resolved image URL.
                if (mediaUrl.startsWith("http://")) {
                    mediaUrl = mediaUrl.replace("http://", "https://")
                }

                val currentId = post.id
                val currentIndex = i

                lifecycleScope.launch {
                    val mediaDetailsResource = commonViewModel.getMediaDetails(mediaUrl)
                    // Observed with viewLifecycleOwner, so a result arriving after the view is
                    // destroyed is not delivered to this observer.
                    mediaDetailsResource.observe(viewLifecycleOwner) { mediaResource ->
                        if (mediaResource?.status == Resource.Status.SUCCESS) {
                            val mediaDetails = mediaResource.data
                            var imageUrl = mediaDetails?.sourceUrl
                            // sourceUrl is preferred; bestImageUrl from the nested media details
                            // is used only when sourceUrl is null.
                            if (imageUrl == null) {
                                imageUrl = mediaDetails?.mediaDetailsInfo?.bestImageUrl
                            }

                            if (!imageUrl.isNullOrEmpty()) {
                                Log.d(TAG, "Got image URL for post $currentId: $imageUrl")

                                if (imageUrl.startsWith("http://")) {
                                    imageUrl = imageUrl.replace("http://", "https://")
                                }

                                // Stored in the wrapper so onItemClick passes the same image to
                                // the detail screen.
                                postWrappers[currentId]?.customImageUrl = imageUrl

                                // Updated by the index captured when the request started, which
                                // assumes the list order has not changed since.
                                premiumPostsAdapter.updateImageUrl(currentIndex, imageUrl)

                                // Check if item is currently visible
                                val llm = binding.recyclerViewPremium.layoutManager as LinearLayoutManager
                                val firstVisible = findFirstVisiblePosition(llm)
                                // If updating image for a visible item, force update binding
                                if (currentIndex >= firstVisible && currentIndex <= (firstVisible + 2)) {
                                    val posToUpdate = findFirstVisiblePosition(llm)
                                    // Re-sending the current position to the adapter is how a card
                                    // already on screen is made to show its newly resolved image.
                                    premiumPostsAdapter.setCurrentVisiblePosition(posToUpdate)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; later accesses to binding throw rather
        // than touching stale views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Make sure bottom navigation is visible when premium fragment is shown
        (activity as? MainActivity)?.showBottomNavigation()
        (activity as? MainActivity)?.hideToolbar()
    }

    override fun onPause() {
        super.onPause()
        // Restore toolbar when leaving premium fragment
        (activity as? MainActivity)?.showToolbar()
    }

    /** The card the pager has snapped to: the first wholly visible one, else the first visible. */
    private fun findFirstVisiblePosition(llm: LinearLayoutManager): Int {
        val position = llm.findFirstCompletelyVisibleItemPosition()
        // findFirstCompletelyVisibleItemPosition returns NO_POSITION when no card is fully on
        // screen, for example mid-swipe, so the partly visible first card is used.
        return if (position != RecyclerView.NO_POSITION) position else llm.findFirstVisibleItemPosition()
    }

    companion object {
        private const val TAG = "PremiumFragment"
    }
}
