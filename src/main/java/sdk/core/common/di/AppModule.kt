/*
 * Process-wide bindings: one dispatcher set, one application coroutine scope on the default
 * dispatcher, and one event bus per event type, shared by every class that injects them.
 */
package sdk.core.common.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sdk.core.common.util.EventBus
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.AppEvent
import sdk.core.domain.model.PlayRequestEvent
import sdk.core.domain.model.RepositoryError

@Module
object AppModule {
    /**
     * Reusable, not Singleton: the set only wraps the standard dispatchers, so an extra copy does
     * no harm.
     */
    @Provides
    @Reusable
    fun provideCoroutineDispatchers() = AppDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)

    /** Work that outlives any screen (player events, downloads); one failure does not cancel the rest. */
    @Provides
    @Singleton
    fun provideApplicationScope(dispatchers: AppDispatchers): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatchers.default)

    /**
     * Singleton is essential for buses, because publishers and subscribers meet only on the same
     * instance.
     */
    @Provides
    @Singleton
    fun provideAppEventBus() = EventBus<AppEvent>()

    @Provides
    @Singleton
    fun providePlayRequestEventBus() = EventBus<PlayRequestEvent>()

    @Provides
    @Singleton
    fun provideRepositoryErrorEventBus() = EventBus<RepositoryError>()
}
