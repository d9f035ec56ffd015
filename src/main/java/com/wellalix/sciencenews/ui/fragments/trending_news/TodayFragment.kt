/*
 * Shows today's trending news in a swipe-to-refresh list, leaving out stories whose URL appears in
 * the reading history. onCreateView starts observing reading history from DatabaseViewModel and
 * asks MyViewModel for today's news. onViewCreated then builds the adapter and observes the news
 * result, which fills the shared trendingNewsList and switches the loading and empty views.
 * Filtering can only use history that has arrived before the news succeeds, and taps are passed to
 * the host context, which onAttach requires to implement TrendingNewsClickListener.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory
import com.wellalix.sciencenews.databinding.FragmentTodayBinding
import com.wellalix.sciencenews.models.TrendingNews
import com.wellalix.sciencenews.ui.adapters.TrendingNewsAdapter
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel
import com.wellalix.sciencenews.ui.viewmodels.MyViewModel
import com.wellalix.sciencenews.utils.AppPreferences
import com.wellalix.sciencenews.utils.NetworkResult
import com.wellalix.sciencenews.utils.Utils

class TodayFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    interface TrendingNewsClickListener {
        fun onTrendingNewsSelected(trendingNews: TrendingNews)
    }

    private var _binding: FragmentTodayBinding? = null
    private val binding: FragmentTodayBinding
        get() = _binding!!
    /**
     * Filled by filterReadingHistory and never cleared, so matches from earlier loads stay here
     * and are removed again in later calls.
     */
    private val filteredNews: MutableList<TrendingNews> = ArrayList()
    private var mListener: TrendingNewsClickListener? = null
    private var mAdapter: TrendingNewsAdapter? = null
    private var trendingNewsList: MutableList<TrendingNews> = ArrayList()
    /**
     * Starts empty, so filtering does nothing until the observer delivers a non-empty list.
     */
    private var firstHundredItemsHistory: List<ReadingHistory>? = ArrayList()
    private var readingHistory: List<ReadingHistory>? = null
    private val myViewModel by viewModels<MyViewModel>()

    private val databaseViewModel by viewModels<DatabaseViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTodayBinding.inflate(inflater, container, false)
        // Both history observers ignore null or empty emissions and keep the last non-empty value.
        databaseViewModel.allReadingHistory.observe(viewLifecycleOwner, { rHistory ->
            if (rHistory != null && rHistory.isNotEmpty()) {
                readingHistory = rHistory
                Log.d("AFNReadingSizeTotal", "onCreateView: ${readingHistory!!.size}")
            }
        })
        databaseViewModel.firstHundredItems.observe(viewLifecycleOwner, { frstHundreds ->
            if (frstHundreds != null && frstHundreds.isNotEmpty()) {
                firstHundredItemsHistory = frstHundreds
                Log.d("AFNReadingHistorySize", "First 100: ${firstHundredItemsHistory!!.size}")
            }
        })

        // The request goes out before onViewCreated attaches the observer; LiveData gives a new
        // observer its latest value, so an early result is still delivered.
        myViewModel.getTodayTrendingNews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPreferences.logFireBaseEvent(context, "Today Trending News", "Opened")
        setupRecyclerView()
        loadTrendingNews()
    }

    private fun setupRecyclerView() {
        // The adapter keeps this exact list object, so later code must change it in place rather
        // than swap it for another list.
        mAdapter = TrendingNewsAdapter(trendingNewsList, context, activity) { trendingNews: TrendingNews -> mListener!!.onTrendingNewsSelected(trendingNews) }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.trendingNewsRecyclerView.setHasFixedSize(true)
        binding.trendingNewsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.trendingNewsRecyclerView.adapter = mAdapter
    }

    private fun loadTrendingNews() {
        myViewModel.todayTrendingNewsLiveData.observe(viewLifecycleOwner) { response ->
            binding.swipeRefreshLayout.isRefreshing = false
            when (response) {
                is NetworkResult.Success -> {
                    response.data?.let{
                        // Items are appended, which is why onRefresh clears the list before asking
                        // again.
                        trendingNewsList.addAll(it)
                        // filterReadingHistory returns the same list it received, so the adapter
                        // still points at the displayed list.
                        trendingNewsList = filterReadingHistory(trendingNewsList)!!
                    }
                    // Removes duplicates by equality and keeps first-seen order, e.g. [A, B, A]
                    // becomes [A, B]; the set is a separate copy, so clearing the list next is
                    // safe.
                    val hSetNews = LinkedHashSet(trendingNewsList)
                    trendingNewsList.clear()
                    trendingNewsList.addAll(ArrayList(hSetNews))
                    // Shown only when nothing is left after filtering and de-duplication.
                    if (trendingNewsList.isEmpty())
                        binding.tvEmptyScreenMsg.visibility = View.VISIBLE

                    mAdapter!!.notifyDataSetChanged()
                    binding.tvLoadingNews.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    Utils.showToast(context, response.message)
                    binding.tvLoadingNews.visibility = View.GONE
                    AppPreferences.logFireBaseEvent(context, "network_error", "trending today")
                }
                is NetworkResult.Loading -> {
                    binding.tvLoadingNews.visibility = View.VISIBLE
                }
            }
        }
    }

    // Drops news whose URL is among the hundred most recent reading history entries.
    private fun filterReadingHistory(trendingNewsList: MutableList<TrendingNews>?): MutableList<TrendingNews>? {
        return try {
            if (firstHundredItemsHistory != null && firstHundredItemsHistory!!.isNotEmpty()) {
                if (trendingNewsList != null) {
                    for (event in trendingNewsList) {
                        for (i in firstHundredItemsHistory!!.indices) {
                            // Compares every news item with every history entry by URL; an item
                            // matched by several entries is added several times, but removeAll
                            // drops all its copies anyway.
                            if (firstHundredItemsHistory!![i].postUrl == event.newsUrl) {
                                filteredNews.add(event)
                            }
                        }
                    }

                    trendingNewsList.removeAll(filteredNews)
                }
            }
            Log.i("AFNReadingHistorySize: ", " " + firstHundredItemsHistory!!.size)
            trendingNewsList
        } catch (e: Exception) {
            e.printStackTrace()
            trendingNewsList
        }
    }

    override fun onRefresh() {
        // Clearing first keeps the next Success from adding the new items to the old ones.
        trendingNewsList.clear()
        mAdapter!!.notifyDataSetChanged()
        myViewModel.getTodayTrendingNews()
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is released so the RecyclerView does not keep
        // it after the view is destroyed.
        binding.trendingNewsRecyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as TrendingNewsClickListener
        } catch (e: ClassCastException) {
            // The failed cast is rethrown with a message naming the host context.
            throw ClassCastException(
                    "$context must implement TrendingNewsClickListener")
        }
    }
}
