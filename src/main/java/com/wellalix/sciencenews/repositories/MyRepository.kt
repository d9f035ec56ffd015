/*
 * Fetches four news lists through the Retrofit API and publishes each outcome as a NetworkResult
 * in its own LiveData stream. Each suspend method moves to Dispatchers.IO, posts Loading, makes
 * one call, then posts Success with the body or Error with a message. Callers get results only by
 * observing the matching stream, not from a return value. The methods share nothing but the api
 * client, so they may run in any order or at once, each writing only its own stream.
 */
package com.wellalix.sciencenews.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.wellalix.sciencenews.communication.network.RetrofitClient
import com.wellalix.sciencenews.models.TrendingNews
import com.wellalix.sciencenews.models.UsersRecommendations
import com.wellalix.sciencenews.utils.NetworkResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class MyRepository {

    /**
     * One client instance serves all four fetch methods.
     */
    private val api = RetrofitClient.retrofitClient

    /**
     * Each private backing stream is written only by its own fetch method and keeps the latest
     * state for observers that attach later.
     */
    private val _todayTrendingNews : MutableLiveData<NetworkResult<List<TrendingNews>>> = MutableLiveData()
    val todayTrendingNews : MutableLiveData<NetworkResult<List<TrendingNews>>> get() = _todayTrendingNews

    private val _weeklyTrendingNews : MutableLiveData<NetworkResult<List<TrendingNews>>> = MutableLiveData()
    val weeklyTrendingNewsLiveData : LiveData<NetworkResult<List<TrendingNews>>> get() = _weeklyTrendingNews

    private val _monthlyTrendingNews : MutableLiveData<NetworkResult<List<TrendingNews>>> = MutableLiveData()
    val monthlyTrendingNewsLiveData : LiveData<NetworkResult<List<TrendingNews>>> get() = _monthlyTrendingNews

    private val _mostLikedNews : MutableLiveData<NetworkResult<List<UsersRecommendations>>> = MutableLiveData()
    val mostLikedNewsLiveData : LiveData<NetworkResult<List<UsersRecommendations>>> get() = _mostLikedNews

    /**
     * Results arrive only through _todayTrendingNews: first Loading, then exactly one Success or
     * Error.
     */
    suspend fun getTodayTrendingNews() {
        try {
            withContext(Dispatchers.IO) {
                // postValue is needed here because this block runs on an IO thread, where setValue
                // would throw; if several posts land before the main thread runs, observers may
                // see only the last one.
                _todayTrendingNews.postValue(NetworkResult.Loading())
                val response = api.getTodayTrendingNews()
                // Success needs both a 2xx status and a non-null body; a 2xx with no body skips to
                // the next check, finds no error body, and ends in the generic Error.
                if (response.isSuccessful && response.body() != null) {
                    _todayTrendingNews.postValue(NetworkResult.Success(response.body()!!))
                } else if (response.errorBody() != null) {
                    // The error body is read as a JSON object with a "message" key; non-JSON text
                    // or a missing key throws JSONException, which the catch below turns into the
                    // generic message.
                    val error = JSONObject(response.errorBody()!!.charStream().readText())
                    _todayTrendingNews.postValue(NetworkResult.Error(error.getString("message")))
                } else {
                    _todayTrendingNews.postValue(NetworkResult.Error("Something went wrong"))
                }
            }
        } catch(e : Exception) {
            // This also covers network failures thrown by the call, replacing the Loading value
            // already posted.
            _todayTrendingNews.postValue(NetworkResult.Error("Something went wrong"))
        }
    }

    /**
     * Same flow as getTodayTrendingNews, but it reads the weekly endpoint and writes only
     * _weeklyTrendingNews.
     */
    suspend fun getWeeklyTrendingNews() {
        try {
            withContext(Dispatchers.IO) {
                _weeklyTrendingNews.postValue(NetworkResult.Loading())
                val response = api.getWeeklyTrendingNews()
                if (response.isSuccessful && response.body() != null) {
                    _weeklyTrendingNews.postValue(NetworkResult.Success(response.body()!!))
                } else if (response.errorBody() != null) {
                    val error = JSONObject(response.errorBody()!!.charStream().readText())
                    _weeklyTrendingNews.postValue(NetworkResult.Error(error.getString("message")))
                } else {
                    _weeklyTrendingNews.postValue(NetworkResult.Error("Something went wrong"))
                }
            }
        } catch(e : Exception) {
            _weeklyTrendingNews.postValue(NetworkResult.Error("Something went wrong"))
        }
    }

    /**
     * Same flow again, for the monthly endpoint, writing only _monthlyTrendingNews.
     */
    suspend fun getMonthlyTrendingNews() {
        try {
            withContext(Dispatchers.IO) {
                _monthlyTrendingNews.postValue(NetworkResult.Loading())
                val response = api.getMonthlyTrendingNews()
                if (response.isSuccessful && response.body() != null) {
                    _monthlyTrendingNews.postValue(NetworkResult.Success(response.body()!!))
                } else if (response.errorBody() != null) {
                    val error = JSONObject(response.errorBody()!!.charStream().readText())
                    _monthlyTrendingNews.postValue(NetworkResult.Error(error.getString("message")))
                } else {
                    _monthlyTrendingNews.postValue(NetworkResult.Error("Something went wrong"))
                }
            }
        } catch(e : Exception) {
            _monthlyTrendingNews.postValue(NetworkResult.Error("Something went wrong"))
        }
    }

    /**
     * Same flow, but the body is a list of UsersRecommendations rather than TrendingNews, stored
     * in _mostLikedNews.
     */
    suspend fun getMostLikedNews() {
        try {
            withContext(Dispatchers.IO) {
                _mostLikedNews.postValue(NetworkResult.Loading())
                val response = api.getMostLikedNews()
                if(response.isSuccessful && response.body() != null) {
                    _mostLikedNews.postValue(NetworkResult.Success(response.body()!!))
                } else if (response.errorBody() != null) {
                    val error = JSONObject(response.errorBody()!!.charStream().readText())
                    _mostLikedNews.postValue(NetworkResult.Error(error.getString("message")))
                } else {
                    _mostLikedNews.postValue(NetworkResult.Error("Something went wrong"))
                }
            }
        } catch(e : Exception) {
            _mostLikedNews.postValue(NetworkResult.Error("Something went wrong"))
        }
    }

}
