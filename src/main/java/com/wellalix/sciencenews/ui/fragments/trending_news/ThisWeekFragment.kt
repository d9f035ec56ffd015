/*
 * Shows this week's trending news in a swipe-to-refresh list and hides items whose URL matches a
 * recent reading-history entry. onCreateView starts observing two reading-history streams and asks
 * the view model for the news, and onViewCreated builds the adapter and then observes the news
 * result through its Loading, Success and Error states. The adapter and the result observer share
 * one mutable list: a refresh clears it, and a success appends to it, filters it and removes
 * duplicates. Item clicks go to the host, which must implement TrendingNewsClickListener.
 */
package com.wellalix.sciencenews.ui.fragments.trending_news

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory
import com.wellalix.sciencenews.databinding.FragmentThisWeekBinding
import com.wellalix.sciencenews.models.TrendingNews
import com.wellalix.sciencenews.ui.adapters.TrendingNewsAdapter
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel
import com.wellalix.sciencenews.ui.viewmodels.MyViewModel
import com.wellalix.sciencenews.utils.AppPreferences
import com.wellalix.sciencenews.utils.NetworkResult
import com.wellalix.sciencenews.utils.Utils

class ThisWeekFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: FragmentThisWeekBinding? = null
    /**
     * Valid only from onCreateView until _binding is set to null, because the !! throws outside
     * that window.
     */
    private val binding get() = _binding!!
    private val myViewModel: MyViewModel by viewModels()
    private var mListener: TrendingNewsClickListener? = null
    private var trendingNewsList: MutableList<TrendingNews> = ArrayList()
    private var mAdapter: TrendingNewsAdapter? = null
    /**
     * Starts empty, so the filter does nothing until the database emits a non-empty list.
     */
    private var firstHundredItemsHistory: List<ReadingHistory>? =  ArrayList()
    /**
     * Collects the items that match history, which the filter then removes from the list.
     */
    private val filteredNews: MutableList<TrendingNews> = ArrayList()
    private var readingHistory: List<ReadingHistory>? = null
    private val databaseViewModel: DatabaseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentThisWeekBinding.inflate(inflater, container, false)
        val allReadingHistory: LiveData<List<ReadingHistory>> = databaseViewModel.allReadingHistory
        // Empty or null emissions are ignored, so the last non-empty history is kept.
        allReadingHistory.observe(viewLifecycleOwner) { history ->
            if (history != null && !history.isEmpty()) {
                readingHistory = history
                Log.d("AFNReadingSizeTotal", "onCreateView: " + history.size)
            }
        }

        val firstHundredItems: LiveData<List<ReadingHistory>> = databaseViewModel.firstHundredItems
        // The filter uses whatever list has arrived by the time a news result succeeds.
        firstHundredItems.observe(viewLifecycleOwner) { history ->
            if (history != null && !history.isEmpty()) {
                firstHundredItemsHistory = history
                Log.d("AFNReadingHistorySize", "First 100: " + history.size)
            }
        }
        // The fetch starts before loadTrendingNews observes it, and LiveData delivers its latest
        // value to a new observer, so the result still reaches the list.
        myViewModel.getWeeklyTrendingNews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPreferences.logFireBaseEvent(context, "Weekly Trending News", "Opened")
        setupRecyclerView()
        loadTrendingNews()
    }

    private fun setupRecyclerView(){
        mAdapter = TrendingNewsAdapter(trendingNewsList, context, activity) {
            // mListener is assigned in onAttach, which runs before the view exists.
            mListener!!.onTrendingNewsSelected(it)
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.trendingNewsRecyclerView.setHasFixedSize(true)
        binding.trendingNewsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.trendingNewsRecyclerView.adapter = mAdapter
    }

    private fun loadTrendingNews(){
        val weeklyTrendingNewsLiveData = myViewModel.weeklyTrendingNewsLiveData
        weeklyTrendingNewsLiveData.observe(viewLifecycleOwner)
        {
            // Runs on every emission, including Loading.
            binding.swipeRefreshLayout.isRefreshing = false
            when (it) {
                is NetworkResult.Success -> {
                    if (it.data != null) {
                        // Appends, so a refresh relies on onRefresh having cleared the list first.
                        trendingNewsList.addAll(it.data)
                        // The filter mutates and returns the list it was given, so the adapter
                        // keeps the same list object.
                        trendingNewsList = filterReadingHistory(trendingNewsList)
                    }
                    // Removes duplicates by TrendingNews equality while keeping first-seen order,
                    // so [A, B, A] becomes [A, B]. The set is built before clear because clearing
                    // first would lose the items.
                    val linkedSet: Set<TrendingNews> = LinkedHashSet(trendingNewsList)
                    trendingNewsList.clear()
                    trendingNewsList.addAll(ArrayList(linkedSet))

                    if(trendingNewsList.isEmpty()){
                        binding.tvEmptyScreenMsg.visibility = View.VISIBLE
                    }
                    mAdapter!!.notifyDataSetChanged()
                    binding.tvLoadingNews.visibility = View.GONE
                }

                is NetworkResult.Error -> {
                    Utils.showToast(context, it.message)
                    binding.tvLoadingNews.visibility = View.GONE
                    AppPreferences.logFireBaseEvent(context, "network_error", "trending week")
                }

                is NetworkResult.Loading -> {
                    binding.tvLoadingNews.visibility = View.VISIBLE
                }

            }
        }
    }

    // Removes news whose URL is among the most recent reading history entries.
    private fun filterReadingHistory(trendingNewsList: MutableList<TrendingNews>): MutableList<TrendingNews> {
        try {
            // For each news item, every history entry's post URL is compared with the item's URL.
            // For example, history {u1, u2} and news [a(u1), b(u3)] leave [b]. Matches are removed
            // after the loops so the list is not changed while being iterated.
            if (!firstHundredItemsHistory.isNullOrEmpty()) {
                if (trendingNewsList != null) {
                    for (thisNews: TrendingNews in trendingNewsList) {
                        for (i in 0 until firstHundredItemsHistory!!.size) {
                            if (firstHundredItemsHistory!![i].getPostUrl() == thisNews.newsUrl) {
                                filteredNews.add(thisNews)
                            }
                        }
                    }
                    trendingNewsList.removeAll(filteredNews)
                }
            }
            Log.i("AFNReadingHistorySize: ", " " + firstHundredItemsHistory!!.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return trendingNewsList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter before the binding reference is dropped.
        binding.trendingNewsRecyclerView.adapter = null
        _binding = null
    }

    override fun onRefresh() {
        // Clears the shown items at once; the new result then arrives through the observer set up
        // in loadTrendingNews.
        trendingNewsList.clear()
        mAdapter!!.notifyDataSetChanged()
        myViewModel.getWeeklyTrendingNews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement the interface fails the cast, and the exception is
            // rethrown with a clearer message.
            mListener = context as TrendingNewsClickListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TrendingNewsClickListener")
        }
    }

    /**
     * Contract the host activity must implement to receive the selected news item.
     */
    interface TrendingNewsClickListener {
        fun onTrendingNewsSelected(trendingNews: TrendingNews)
    }
}
