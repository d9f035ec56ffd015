package com.wellalix.sciencenews.repositories

import com.wellalix.sciencenews.LiveDataWait
import com.wellalix.sciencenews.communication.network.RetrofitClient
import com.wellalix.sciencenews.utils.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

/** Trending news of the week as the trending tabs fetch it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class MyRepositoryTest {

    private lateinit var server: StubServer

    @Before
    fun startStub() {
        server = StubServer.start(0)
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url())
    }

    @After
    fun stopStub() {
        System.clearProperty(RetrofitClient.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun weeklyTrendingIsTheMostViewedOfTheLastWeek() {
        val repository = MyRepository()
        CoroutineScope(Dispatchers.IO).launch { repository.getWeeklyTrendingNews() }
        val result = LiveDataWait.until(repository.weeklyTrendingNewsLiveData) { it !is NetworkResult.Loading }
        assertEquals(listOf("A blood test for early Alzheimer's", "Bees change their routes as the climate warms"),
            result.data!!.map { it.newsTitle })
    }
}
