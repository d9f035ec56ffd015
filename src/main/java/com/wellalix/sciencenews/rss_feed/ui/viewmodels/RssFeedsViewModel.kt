/*
 * Builds the pager flow once per ViewModel, and cachedIn keeps its loaded pages in viewModelScope,
 * so a recreated screen resumes without reloading from page 1.
 */
package com.wellalix.sciencenews.rss_feed.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.wellalix.sciencenews.rss_feed.repositories.FeedsRepository
import kotlinx.coroutines.flow.Flow

class RssFeedsViewModel(repository: FeedsRepository) : ViewModel() {
    val pagedRssFeeds: Flow<PagingData<Map<String, String>>> = repository.getRssFeeds().cachedIn(viewModelScope)
}
