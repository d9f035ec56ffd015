/*
 * Wraps RssFeedsApi in a Paging 3 source keyed by feed page number, starting at 1, and exposes the
 * loaded pages as a Flow.
 */
package com.wellalix.sciencenews.rss_feed.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.wellalix.sciencenews.rss_feed.api.RssFeedsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FeedsRepository(private val api: RssFeedsApi) {

    fun getRssFeeds(): Flow<PagingData<Map<String, String>>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) { RssFeedPagingSource(api) }.flow

    private class RssFeedPagingSource(private val api: RssFeedsApi) : PagingSource<Int, Map<String, String>>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Map<String, String>> {
            val page = params.key ?: 1
            return try {
                val items = withContext(Dispatchers.IO) { api.getRssFeeds(page) }
                // Page 3 with items gets keys 2 and 4, while an empty page, which a 404 produces,
                // sets no next key and ends loading. params.loadSize is never read, so the feed
                // fixes the page length.
                LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
            } catch (e: Exception) {
                // Any exception, including the IOException for a non-200 answer, becomes an error
                // state instead of propagating.
                LoadResult.Error(e)
            }
        }

        /**
         * Returning null makes every refresh restart from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, Map<String, String>>): Int? = null
    }
}
