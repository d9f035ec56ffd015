/*
 * OkHttp interceptor that passes each request through unchanged. On an IOException it records the
 * URL and the error, then rethrows. The record lives in the companion object, so all instances
 * share the latest one, and toString reports it alongside the current network state.
 */
package com.wellalix.sciencenews.communication.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import java.io.IOException

/**
 * Sits in every API client and remembers the last failed request; its string form (network state
 * and that failure) goes into the crash reports of the screens that lose their connection.
 */
class ScienceNewsApiInterceptor(private val context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: IOException) {
            lastFailure = "${chain.request().url()}: $e"
            throw e
        }
    }

    @Suppress("DEPRECATION")
    override fun toString(): String {
        // With a null context there is no ConnectivityManager, so the text reads "network=none,
        // connected=false".
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val network = cm?.activeNetworkInfo
        return "network=${network?.typeName ?: "none"}, connected=${network?.isConnected == true}, lastFailure=$lastFailure"
    }

    companion object {
        @Volatile
        private var lastFailure: String? = null
    }
}
