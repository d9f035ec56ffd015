/*
 * Retrofit interface that fetches the app settings from settings under the SAPI base URL.
 */
package sdk.core.data.api

import com.norvinia.data.network.models.AppSettingsResponse
import retrofit2.Response
import retrofit2.http.GET

/** The settings API (NetworkModule.SAPI_PATH). */
interface NorviniaSapi {

    @GET("settings")
    suspend fun getSettings(): Response<AppSettingsResponse>
}
