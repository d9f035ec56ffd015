/*
 * Holds the latest navigation stack size as LiveData in one shared instance, written by
 * HomeNavigationController and read as a StackSizeProvider.
 */
package com.norvinia.norvinia_player.home

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton
import sdk.core.common.util.navigation.StackSizeProvider

@Singleton
internal class UpdatableNavigationStackSizeProvider @Inject constructor() : StackSizeProvider {

    override val stackSize: MutableLiveData<Int> = MutableLiveData()

    fun setStackSize(stackSize: Int) {
        this.stackSize.value = stackSize
    }
}
