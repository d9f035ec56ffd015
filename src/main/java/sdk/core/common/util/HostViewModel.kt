/*
 * Holds a loading flag in LiveData that starts false and changes only through setPlaylistLoading.
 */
package sdk.core.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The state a hosting screen keeps across recreation: whether a picked playlist is loading. */
class HostViewModel @Inject constructor() : ViewModel() {
    private val loading = MutableLiveData(false)
    val isPlaylistLoading: LiveData<Boolean> = loading

    fun setPlaylistLoading(isLoading: Boolean) {
        // LiveData's value setter must run on the main thread; it throws otherwise.
        loading.value = isLoading
    }
}
