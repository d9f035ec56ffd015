/*
 * Shows a paged list of RSS feed items and opens a tapped item in CompleteNews. onCreate builds
 * the binding and wires RssFeedsApi into FeedsRepository and the view model factory. It then
 * creates the adapter before it starts collecting pagedRssFeeds, so submitData always has an
 * adapter to feed. A load-state listener on the adapter switches between the loading text, the
 * list and the no-internet layout, and also drives the swipe-refresh spinner. The options menu
 * hides its search and download entries and shows a badge on the notifications item based on a
 * stored flag.
 */
package com.wellalix.sciencenews.rss_feed.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.wellalix.sciencenews.R
import com.wellalix.sciencenews.databinding.ActivityRssFeedsBinding
import com.wellalix.sciencenews.models.postmodel.Post
import com.wellalix.sciencenews.rss_feed.api.RssFeedsApi
import com.wellalix.sciencenews.rss_feed.repositories.FeedsRepository
import com.wellalix.sciencenews.rss_feed.ui.adapters.RssFeedPagingAdapter
import com.wellalix.sciencenews.rss_feed.ui.viewmodels.RssFeedsViewModel
import com.wellalix.sciencenews.rss_feed.ui.viewmodels.RssFeedsViewModelFactory
import com.wellalix.sciencenews.ui.activities.AppSubscriptionActivity
import com.wellalix.sciencenews.ui.activities.CompleteNews
import com.wellalix.sciencenews.ui.activities.RecentNotificationsActivity
import com.wellalix.sciencenews.ui.activities.SettingsActivity
import com.wellalix.sciencenews.utils.AppPreferences
import com.wellalix.sciencenews.utils.Utils

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.random.Random

class RssFeedsActivity : AppCompatActivity(), RssFeedPagingAdapter.RssFeedClickListener {

    private var _binding: ActivityRssFeedsBinding? = null
    /**
     * Reading this before onCreate assigns _binding throws; nothing here clears it afterwards.
     */
    private val binding get() = _binding!!

    private var rssFeedsList = ArrayList<Map<String, String>>()
    private lateinit var context: Context
    private lateinit var rssFeedsViewModel: RssFeedsViewModel
    lateinit var adapter: RssFeedPagingAdapter

    private val offlinePostsList = ArrayList<Post>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityRssFeedsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // enableEdgeToEdge lets content draw behind the status and navigation bars, so the root is
        // padded by their insets. The non-null assertion requires the layout to contain a view
        // with id main.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Stored for the click and menu handlers, which only run after onCreate has set it.
        context = this

        // Setup Toolbar
        binding.toolbar.title = "Science News"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setBackgroundColor(resources.getColor(R.color.color_main_appbar))

        val api = RssFeedsApi()
        val repository = FeedsRepository(api)
        val factory = RssFeedsViewModelFactory(repository)
        // On a configuration change the provider returns the existing view model, so the factory
        // and repository built here are only used the first time.
        rssFeedsViewModel = ViewModelProvider(this, factory).get(RssFeedsViewModel::class.java)

        // Order matters: observeRssFeeds calls submitData on the lateinit adapter, so the adapter
        // must be created first.
        setupRecyclerViewAndLoadRssFeeds()
        observeRssFeeds()
    }

    private fun setupRecyclerViewAndLoadRssFeeds() {
        adapter = RssFeedPagingAdapter(this, this)
        binding.rvRssFeeds.layoutManager = LinearLayoutManager(this)
        binding.rvRssFeeds.adapter = adapter

        // Swipe to Refresh
        binding.rssFeedSwipeRefresh.setOnRefreshListener {
            // Restarts paging from the first page; the load-state listener turns the spinner off
            // once refresh leaves Loading.
            adapter.refresh()
        }

        // Loading state handling
        adapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.Loading) {
                binding.tvLoadingNews.visibility = View.VISIBLE
                binding.rvRssFeeds.visibility = View.GONE
                binding.lytNoInternet.visibility = View.GONE
            } else {
                binding.tvLoadingNews.visibility = View.GONE
                binding.rvRssFeeds.visibility = View.VISIBLE
                binding.lytNoInternet.visibility = View.GONE

                val errorState = loadState.source.refresh as? LoadState.Error
                errorState?.let {
                    Log.e("PagingError", "Error: ${it.error}")
                    binding.lytNoInternet.visibility = View.VISIBLE
                    binding.rvRssFeeds.visibility = View.GONE
                }
            }
            // Covers both branches, so a pull-to-refresh and the first load show the same spinner
            // state.
            binding.rssFeedSwipeRefresh.isRefreshing = loadState.source.refresh is LoadState.Loading
        }
    }

    private fun observeRssFeeds() {
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the newest stream is shown.
            rssFeedsViewModel.pagedRssFeeds.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun generatePostId(): Int {
        // The upper bound is exclusive, so ids range from 1,000,000 to 9,999,998. The id is random
        // per click, so the same item gets a different id each time, and two items can share one.
        return Random.nextInt(1_000_000, 9_999_999)
    }

    override fun onRssFeedClick(item: Map<String, String>?) {
        // Takes the first non-null key in this order. For example, an item holding only
        // mediaContent and mediaThumbnail yields mediaContent.
        val imageUrl = when {
            item?.get("image") != null -> item["image"]
            item?.get("url") != null -> item["url"]
            item?.get("imageLink") != null -> item["imageLink"]
            item?.get("encoded") != null -> item["encoded"]
            item?.get("mediaContent") != null -> item["mediaContent"]
            else -> item?.get("mediaThumbnail")
        }

        val postId = generatePostId()
        // With a null item, the title and url extras are null while the id is still set.
        val intent = Intent(context, CompleteNews::class.java).apply {
            putExtra("post_id", postId)
            putExtra("post_title", item?.get("title"))
            putExtra("post_url", item?.get("link"))
        }
        startActivity(intent)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.main, menu)

        //Get Menu Items
        val menu_item_notification = menu.findItem(R.id.main_menu_action_recent_notifications)
        val menu_item_search_news = menu.findItem(R.id.main_menu_action_search)
        val menu_item_offline = menu.findItem(R.id.main_menu_action_download)
        menu_item_search_news.setVisible(false)
        menu_item_offline.setVisible(false)

        //Logic to get notification badge active if user wait for longer period
        val gapDays: Long = Utils.checkTimeGapForNotificationBadge(context)
        if (gapDays >= 300L) {
            AppPreferences.setNotificationBadgeStatus(context, true) //Set ON status
        }
        //Show badge
        if (AppPreferences.getNotificationBadgeStatus(context)) {
            // The custom action view replaces the plain icon, so taps reach this frame layout
            // instead of the menu. Its listener forwards the tap to onOptionsItemSelected, then
            // clears the badge view and the flag. The badge stays off until the gap check turns it
            // on again the next time the menu is created.
            menu_item_notification.setActionView(R.layout.badge_for_notification_icon)
            val menuNotificationFrameLayout: FrameLayout =
                menu_item_notification.actionView!! as FrameLayout
            menuNotificationFrameLayout.setOnClickListener {
                //Call menu item click
                onOptionsItemSelected(menu_item_notification)
                //Remove badge after clicking
                menu_item_notification.setActionView(null)
                //Set status off
                AppPreferences.setNotificationBadgeStatus(context, false)
            }
        } else {
            menu_item_notification.setActionView(null)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        // Each id is tested in its own if. Exit only finishes the activity, and every path ends in
        // the superclass call, whose result is returned even for the items handled here.
        if (id == R.id.main_menu_action_recent_notifications) {
            AppPreferences.logFireBaseEvent(context, "recent_notifications", "opened")
            startActivity(Intent(this, RecentNotificationsActivity::class.java))
        }
        if (id == R.id.main_menu_action_remove_ads) {
            AppPreferences.logFireBaseEvent(context, "subscription_activity", "opened")
            val intent = Intent(this, AppSubscriptionActivity::class.java)
            intent.putExtra("is_come_from_rss_feed", true)
            startActivity(intent)
        }

        if (id == R.id.main_menu_action_settings) {
            //Open Settings Activity
            val intent = Intent(this, SettingsActivity::class.java)
            intent.putExtra("isFromIntro", false)
            intent.putExtra("is_come_from_rss_feed", true)
            startActivity(intent)
        }
        if (id == R.id.main_menu_action_exit) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
