/*
 * Three coroutine dispatchers passed around together: main, io and default.
 */
package sdk.core.domain.model

import kotlinx.coroutines.CoroutineDispatcher

data class AppDispatchers(val main: CoroutineDispatcher, val io: CoroutineDispatcher, val default: CoroutineDispatcher)
