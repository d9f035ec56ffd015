/*
 * Exposes the repository's three trending-news LiveData streams and starts each fetch in
 * viewModelScope, so a fetch still running is cancelled when the view model is cleared. A screen
 * observes a stream, then calls the matching get method to fill it.
 */
package com.wellalix.sciencenews.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wellalix.sciencenews.models.TrendingNews
import com.wellalix.sciencenews.repositories.MyRepository
import com.wellalix.sciencenews.utils.NetworkResult
import kotlinx.coroutines.launch

/** The trending-news fetches of MyRepository, started in this view model's scope. */
class MyViewModel : ViewModel() {
    /**
     * One repository per view model; the three getters read its fields on every access.
     */
    private val repository = MyRepository()

    val todayTrendingNewsLiveData: LiveData<NetworkResult<List<TrendingNews>>> get() = repository.todayTrendingNews
    val weeklyTrendingNewsLiveData: LiveData<NetworkResult<List<TrendingNews>>> get() = repository.weeklyTrendingNewsLiveData
    val monthlyTrendingNewsLiveData: LiveData<NetworkResult<List<TrendingNews>>> get() = repository.monthlyTrendingNewsLiveData

    fun getTodayTrendingNews() {
        // Returns at once; the result arrives through todayTrendingNewsLiveData, and likewise for
        // the weekly and monthly fetches below.
        viewModelScope.launch { repository.getTodayTrendingNews() }
    }

    fun getWeeklyTrendingNews() {
        viewModelScope.launch { repository.getWeeklyTrendingNews() }
    }

    fun getMonthlyTrendingNews() {
        viewModelScope.launch { repository.getMonthlyTrendingNews() }
    }
}
