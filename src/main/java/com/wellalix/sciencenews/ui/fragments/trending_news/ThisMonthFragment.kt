/*
 * Shows this month's trending news in a list and hides stories whose URL matches an entry in the
 * first hundred reading-history items. onCreateView subscribes to the history LiveData and
 * requests the news. onViewCreated builds the adapter and then observes the news result, which is
 * appended, filtered, de-duplicated and redrawn in place. The host must implement
 * TrendingNewsClickListener, which onAttach checks before any tap can reach it.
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
import com.wellalix.sciencenews.databinding.FragmentThisMonthBinding
import com.wellalix.sciencenews.models.TrendingNews
import com.wellalix.sciencenews.ui.adapters.TrendingNewsAdapter
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel
import com.wellalix.sciencenews.ui.viewmodels.MyViewModel
import com.wellalix.sciencenews.utils.AppPreferences
import com.wellalix.sciencenews.utils.NetworkResult
import com.wellalix.sciencenews.utils.Utils
import java.util.ArrayList
import java.util.LinkedHashSet

class ThisMonthFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {


    private lateinit var mAdapter: TrendingNewsAdapter
    private var trendingNewsList: MutableList<TrendingNews> = mutableListOf()
    private var _binding: FragmentThisMonthBinding? = null
    private lateinit var mListener: TrendingNewsClickListener

    /**
     * Filtering reads only this list. If the news arrives before the history, nothing is filtered.
     * An empty emission leaves the previous value in place.
     */
    private var firstHundredItemsHistory : List<ReadingHistory> = arrayListOf()
    private val filteredNews: MutableList<TrendingNews> = ArrayList()

    private var readingHistory : List<ReadingHistory>? = null

    private val binding get() = _binding!!
    private val myViewModel: MyViewModel by viewModels()
    private val databaseViewModel: DatabaseViewModel by viewModels()

//FRAGMENT LIFE CYCLE
override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentThisMonthBinding.inflate(inflater, container, false)

    databaseViewModel.allReadingHistory.observe(viewLifecycleOwner) { history ->
        if (!history.isNullOrEmpty()) {
            readingHistory = history
            Log.d("AFNReadingSizeTotal", "onCreateView: " + history.size)
        }
    }

    databaseViewModel.firstHundredItems.observe(viewLifecycleOwner) { item ->
        if (!item.isNullOrEmpty()) {
            firstHundredItemsHistory = item
            Log.d("AFNReadingHistorySize", "First 100: " + item.size)
        }
    }
    // The request is made before the observer in loadTrendingNews is registered; LiveData hands
    // the latest value to a new observer, so a quick result is not lost.
    myViewModel.getMonthlyTrendingNews()
    return binding.root
}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPreferences.logFireBaseEvent(context,"Monthly Trending News","Opened")
        setupRecyclerView()
        loadTrendingNews()
    }

    private fun setupRecyclerView() {
        // The adapter keeps this list instance, so every later change must mutate it in place. The
        // click lambda relies on mListener, which onAttach has already set.
        mAdapter = TrendingNewsAdapter(trendingNewsList, context, activity) { news -> mListener.onTrendingNewsSelected(news) }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.trendingNewsRecyclerView.setHasFixedSize(true)
        binding.trendingNewsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.trendingNewsRecyclerView.adapter = mAdapter
    }

    private fun loadTrendingNews() {
        myViewModel.monthlyTrendingNewsLiveData.observe(viewLifecycleOwner) { newsList ->
            binding.swipeRefreshLayout.isRefreshing = false
            when (newsList) {
                is NetworkResult.Success -> {
                    newsList.data?.let {
                        // New items are appended to whatever is already in the list; onRefresh
                        // clears it first so a refresh does not double the list.
                        trendingNewsList.addAll(it)
                        // filterReadingHistory returns the same list object it receives, so the
                        // adapter's reference stays valid.
                        trendingNewsList = filterReadingHistory(trendingNewsList)
                    }
                    // LinkedHashSet keeps the first occurrence in its original order, for example
                    // [A, B, A] becomes [A, B], using TrendingNews equality.
                    val noDuplicates: Set<TrendingNews> = LinkedHashSet(trendingNewsList)
                    trendingNewsList.clear()
                    trendingNewsList.addAll(ArrayList(noDuplicates))
                    if (trendingNewsList.isEmpty()){
                        binding.tvEmptyScreenMsg.visibility = View.VISIBLE
                    }
                    // The whole list may have been rewritten, so a full refresh is used rather
                    // than item-level notifications.
                    mAdapter.notifyDataSetChanged()
                    binding.tvLoadingNews.visibility = View.GONE

                }
                is NetworkResult.Error -> {
                    Utils.showToast(context, newsList.message)
                    binding.tvLoadingNews.visibility = View.GONE
                    AppPreferences.logFireBaseEvent(context, "network_error", "trending today")
                }
                is NetworkResult.Loading -> {
                    binding.tvLoadingNews.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun filterReadingHistory(trendingNewsList: MutableList<TrendingNews>): MutableList<TrendingNews> {
        try {
            if (!firstHundredItemsHistory.isNullOrEmpty() && trendingNewsList != null) {
                // Each news URL is compared with every history postUrl (n × m checks). A story
                // read twice is added twice, which removeAll tolerates.
                trendingNewsList.forEach { news ->
                    for (i in 0 until firstHundredItemsHistory.size) {
                        if (firstHundredItemsHistory[i].postUrl == news.newsUrl) {
                            filteredNews.add(news)
                        }
                    }
                }
                // Removes every element equal to any collected match. The list is not changed
                // while it is being iterated.
                trendingNewsList.removeAll(filteredNews)
            }

            Log.i("AFNReadingHistorySize: ", " ${firstHundredItemsHistory.size}")

            return trendingNewsList
        } catch (e: Exception) {
            // On an exception the list is returned as processed so far.
            e.printStackTrace()
        }
        return trendingNewsList
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.trendingNewsRecyclerView.adapter = null
        _binding = null
    }

    override fun onRefresh() {
        // Clearing here lets the next Success repopulate from scratch. The observer registered in
        // loadTrendingNews handles the new result.
        trendingNewsList.clear()
        mAdapter.notifyDataSetChanged()
        myViewModel.getMonthlyTrendingNews()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing early ensures mListener is initialised before the adapter can fire a click.
        if (context is TrendingNewsClickListener) {
            mListener = context
        } else {
            throw ClassCastException("$context must implement TrendingNewsClickListener")
        }
    }

    /**
     * Implemented by the host activity, which receives the tapped story.
     */
    interface TrendingNewsClickListener {
        fun onTrendingNewsSelected(trendingNews: TrendingNews?)
    }
}
