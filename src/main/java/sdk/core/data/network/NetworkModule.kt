/*
 * Dagger module that builds the SDK's networking: one Gson, four OkHttp clients with different
 * interceptors and timeouts, and a Retrofit API for each of four base paths. The base URL comes
 * from a system property read on each call. The three main APIs share the unqualified client, and
 * the router gets the short-timeout event client. The header interceptor stamps a User-Agent and,
 * when one is set, the host application key.
 */
package sdk.core.data.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.core.data.api.ApAiRouterApi
import sdk.core.data.api.DownloadOnlyInterceptor
import sdk.core.data.api.NorviniaApi
import sdk.core.data.api.NorviniaSapi
import sdk.core.data.api.NorviniaV2Api
import sdk.core.domain.model.AppConfiguration
import java.util.concurrent.TimeUnit

/**
 * The SDK's HTTP clients, JSON and Retrofit APIs. The server is a setting: by default
 * [DEFAULT_HOST]; when the system property [SERVER_PROPERTY] holds a server address (e.g.
 * "http://127.0.0.1:8080/"), all four APIs are asked there under "norvinia/" (see stubs/server).
 */
@Module
object NetworkModule {

    /**
     * Read as a JVM system property; unset or blank means the default host.
     */
    const val SERVER_PROPERTY = "norvinia.server"
    const val DEFAULT_HOST = "https://api.norvinia.example/"

    const val API_PATH = "api/"
    const val V2_PATH = "v2/"
    const val SAPI_PATH = "sapi/"
    const val ROUTER_PATH = "router/"

    /** The root of the SDK's server, with a trailing slash; [apiPath] (one of the *_PATH) is appended. */
    @JvmStatic
    fun baseUrl(apiPath: String = ""): String {
        // Read afresh on each call, so a change after the APIs are built affects only URLs
        // computed later.
        val server = System.getProperty(SERVER_PROPERTY)
        // Trailing slashes are cut before the fixed segment is added, so a server value ending in
        // one slash or in three gives the same root.
        val root = if (server.isNullOrBlank()) DEFAULT_HOST else server.trimEnd('/') + "/norvinia/"
        // No separator is added, so apiPath must not start with a slash; e.g. with no property,
        // V2_PATH yields the default host followed by v2/.
        return root + apiPath
    }

    /** Where VoiceSearchEndpoint POSTs the recorded audio (the answer is a TopStoryResponse). */
    @JvmStatic
    fun voiceSearchUrl(): String = baseUrl(V2_PATH) + "voice"

    /**
     * Uses only the injected interceptors, in list order, with OkHttp's default timeouts and no
     * SDK headers.
     */
    @Provides
    @Named("base")
    fun provideBaseOkHttpClient(interceptors: List<Interceptor>): OkHttpClient =
        OkHttpClient.Builder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    /**
     * The connectivity check runs before the headers, so an offline request fails without reaching
     * them; the injected interceptor list is not used here.
     */
    @Provides
    @Named("download")
    fun provideDownloadOnlyOkHttpClient(
        downloadOnlyInterceptor: DownloadOnlyInterceptor,
        appConfiguration: AppConfiguration
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(downloadOnlyInterceptor)
            .addInterceptor(sdkHeaders(appConfiguration))
            .build()

    /**
     * Unqualified, so this is the client the three main APIs receive. Headers are set before the
     * injected interceptors run, so those interceptors already see them.
     */
    @Provides
    fun provideRetrofitOkHttpClient(
        interceptors: List<Interceptor>,
        appConfiguration: AppConfiguration
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(sdkHeaders(appConfiguration))
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    /** Events are small and many: short timeouts, so a slow server does not hold them up. */
    @Provides
    @Named("event")
    fun provideRetrofitEventOkHttpClient(
        interceptors: List<Interceptor>,
        appConfiguration: AppConfiguration
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(sdkHeaders(appConfiguration))
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    /**
     * HTML escaping is off, so characters such as < > & = are written as they are instead of as
     * unicode escapes.
     */
    @Provides
    fun provideJson(): Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * No scope is declared, so each injection builds a new Retrofit and API proxy around the
     * client and Gson it is given.
     */
    @Provides
    fun provideNorviniaApi(client: OkHttpClient, json: Gson): NorviniaApi =
        retrofit(API_PATH, client, json).create(NorviniaApi::class.java)

    @Provides
    fun provideNorviniaV2Api(client: OkHttpClient, json: Gson): NorviniaV2Api =
        retrofit(V2_PATH, client, json).create(NorviniaV2Api::class.java)

    @Provides
    fun provideNorviniaSapi(client: OkHttpClient, json: Gson): NorviniaSapi =
        retrofit(SAPI_PATH, client, json).create(NorviniaSapi::class.java)

    /**
     * Only the router uses the event client, so event posts give up after 5 s to connect or 10 s
     * of read or write silence.
     */
    @Provides
    fun provideApAiRouterApi(@Named("event") eventClient: OkHttpClient, json: Gson): ApAiRouterApi =
        retrofit(ROUTER_PATH, eventClient, json).create(ApAiRouterApi::class.java)

    /**
     * Retrofit needs a base URL ending in a slash. Both roots and every *_PATH end in one, and
     * endpoint paths such as events resolve beneath it.
     */
    private fun retrofit(apiPath: String, client: OkHttpClient, json: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl(apiPath))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(json))
            .build()

    /** Says which SDK version asks, and for which host application key (when one is set). */
    private fun sdkHeaders(appConfiguration: AppConfiguration) = Interceptor { chain ->
        val request = chain.request().newBuilder()
            .header("User-Agent", "NorviniaSDK/${appConfiguration.buildConfig.version} (Android)")
        // header replaces any value of that name set earlier; with a null key the request goes out
        // without the header.
        appConfiguration.hostApplicationKey()?.let { request.header(APPLICATION_KEY_HEADER, it) }
        // The rebuilt request, not the original, is passed on, so later interceptors and the
        // server see the headers.
        chain.proceed(request.build())
    }

    const val APPLICATION_KEY_HEADER = "X-Application-Key"
}
