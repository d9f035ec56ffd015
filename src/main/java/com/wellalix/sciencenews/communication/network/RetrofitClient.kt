/*
 * Builds and caches one Retrofit per base URL and exposes the four API interfaces bound to those
 * URLs. Each base URL is worked out again on every access, from the system property or a built-in
 * default, so the cache key follows the property. All clients share the same setup: main-thread
 * callbacks, the failure-recording interceptor, and a string converter placed ahead of Gson.
 */
package com.wellalix.sciencenews.communication.network

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The API clients. The base URLs are a setting: by default the sites' own addresses; when the
 * system property [SERVER_PROPERTY] holds a server address (e.g. "http://127.0.0.1:8080/"), all
 * four APIs are asked there, under news/, afn/, sciquest/ and wiki/ (see stubs/server).
 */
object RetrofitClient {

    const val SERVER_PROPERTY = "sciencenews.server"

    /**
     * Keyed by base URL and guarded by the synchronized retrofit(), so two threads asking for the
     * same URL get one Retrofit. A changed property adds new entries, and the old ones stay.
     */
    private val clients = HashMap<String, Retrofit>()

    private fun baseUrl(path: String, default: String): String {
        val server = System.getProperty(SERVER_PROPERTY) ?: return default
        // Trailing slashes on the property are dropped before one is added, so "x//" and "x" both
        // give "x/news/" for the news path.
        return server.trimEnd('/') + "/" + path
    }

    @JvmStatic
    fun newsBaseUrl(): String = baseUrl("news/", "https://scinews.example/")

    @JvmStatic
    fun afnBaseUrl(): String = baseUrl("afn/", "https://afn.example/")

    @JvmStatic
    fun sciQuestBaseUrl(): String = baseUrl("sciquest/", "https://sciquest.example/")

    @JvmStatic
    fun wikiBaseUrl(): String = baseUrl("wiki/", "https://en.wikipedia.org/w/")

    /** The site's RSS feed (read by RssFeedsApi). */
    fun rssFeedUrl(): String = baseUrl("rss/", "https://scinews.example/") + "feed"

    /** A builder whose calls go through the interceptor and call back on the main thread (the repositories set LiveData there). */
    @JvmStatic
    fun newBuilder(): Retrofit.Builder = Retrofit.Builder()
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .client(OkHttpClient.Builder().addInterceptor(ScienceNewsApiInterceptor(null)).build())

    @Synchronized
    private fun retrofit(baseUrl: String): Retrofit = clients.getOrPut(baseUrl) {
        newBuilder()
            .baseUrl(baseUrl)
            .addConverterFactory(ResponseBodyAsStringFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    val retrofitClient: ScienceNewsApi
        get() = retrofit(newsBaseUrl()).create(ScienceNewsApi::class.java)

    @JvmStatic
    val afnClient: AfnApi
        get() = retrofit(afnBaseUrl()).create(AfnApi::class.java)

    @JvmStatic
    val retrofitClientForSciQuest: SciQuestApi
        get() = retrofit(sciQuestBaseUrl()).create(SciQuestApi::class.java)

    @JvmStatic
    val retrofitClientForWikiSearch: WikiSearchApi
        get() = retrofit(wikiBaseUrl()).create(WikiSearchApi::class.java)

    /** Reads a body declared as Response<String> (the notification counter's answer) as text. */
    private object ResponseBodyAsStringFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>,
                                           retrofit: Retrofit): Converter<ResponseBody, *>? {
            // Matches any body type whose raw type is retrofit2.Response and wraps the whole body
            // text with Response.success.
            if (type is ParameterizedType && type.rawType == Response::class.java) {
                return Converter<ResponseBody, Response<String>> { body -> Response.success(body.string()) }
            }
            // Returning null passes the type on to the next factory, which here is Gson.
            return null
        }
    }
}
