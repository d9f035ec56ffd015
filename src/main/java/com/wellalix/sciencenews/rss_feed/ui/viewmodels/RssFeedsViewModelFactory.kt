/*
 * Ignores modelClass and always builds an RssFeedsViewModel with the given repository, so it
 * serves only requests for that class.
 */
package com.wellalix.sciencenews.rss_feed.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.wellalix.sciencenews.rss_feed.repositories.FeedsRepository

class RssFeedsViewModelFactory(private val repository: FeedsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RssFeedsViewModel(repository) as T
}
