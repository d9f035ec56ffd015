/*
 * Retrofit interface that posts a single event to events under the router base URL; an HTTP error
 * status comes back as a Response, not an exception.
 */
package sdk.core.data.api

import com.norvinia.data.network.models.EventRequest
import com.norvinia.data.network.models.EventResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The event router (NetworkModule.ROUTER_PATH), reached through the event OkHttp client. */
interface ApAiRouterApi {

    @POST("events")
    suspend fun postEvent(@Body event: EventRequest): Response<EventResponse>
}
