package sdk.core.data.repository

import retrofit2.Response
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/** Runs a Retrofit call and tells its outcome as a [NetworkResult]; a cancellation passes through. */
class RetrofitRunner @Inject constructor() {

    suspend fun <T : Any> run(call: suspend () -> Response<T>): NetworkResult<T> =
        try {
            val response = call()
            val body = response.body()
            when {
                !response.isSuccessful -> NetworkResult.HttpFailure(response.code(), response.errorBody()?.string())
                body == null -> NetworkResult.UnexpectedFailure(
                    IllegalStateException("HTTP ${response.code()} without a body")
                )
                else -> NetworkResult.Success(body)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            NetworkResult.NetworkFailure(e)
        } catch (e: Exception) {
            NetworkResult.UnexpectedFailure(e)
        }
}
