/*
 * Provides the graph's List<Interceptor> binding, and the list it returns is empty.
 */
package com.norvinia.norvinia_player.di.modules

import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import sdk.core.domain.contract.BuildType

@Module
internal object InterceptorsModule {

    @Provides
    fun provideInterceptors(buildTypeProvider: BuildType): List<Interceptor> {
        val interceptors = emptyList<Interceptor>()

        return interceptors
    }
}
