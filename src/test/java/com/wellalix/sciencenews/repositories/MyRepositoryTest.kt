package com.wellalix.sciencenews.repositories

import com.wellalix.sciencenews.AppRun
import com.wellalix.sciencenews.utils.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trending news of the week as the trending tabs fetch it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MyRepositoryTest {

    @get:Rule
    val run = AppRun()

    @Test
    fun weeklyTrendingIsTheMostViewedOfTheLastWeek() {
        val repository = MyRepository()
        CoroutineScope(Dispatchers.IO).launch { repository.getWeeklyTrendingNews() }
        val result = AppRun.value(repository.weeklyTrendingNewsLiveData) { it !is NetworkResult.Loading }
        assertEquals(listOf("A blood test for early Alzheimer's", "Bees change their routes as the climate warms"),
            result.data!!.map { it.newsTitle })
    }
}
