/*
 * Delivers one error to each registered error listener, in iteration order.
 */
package com.norvinia.norvinia_player

fun notifyErrorListenersBlock(error: NorviniaPlayer.Error) {
    NorviniaPlayer.errorListeners.forEach {
        it.onError(error)
    }
}
