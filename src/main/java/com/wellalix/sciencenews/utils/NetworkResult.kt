/*
 * Loading carries neither data nor message. Error carries its message and may also carry earlier
 * data. Success carries only data.
 */
package com.wellalix.sciencenews.utils

/** The state of one coroutine fetch: Loading, then Success with data or Error with a message. */
sealed class NetworkResult<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : NetworkResult<T>(data)
    class Error<T>(message: String?, data: T? = null) : NetworkResult<T>(data, message)
    class Loading<T> : NetworkResult<T>()
}
