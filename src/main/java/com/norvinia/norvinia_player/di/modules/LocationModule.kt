package com.norvinia.norvinia_player.di.modules

import dagger.Binds
import dagger.Module
import sdk.core.domain.contract.GpsAccessChecker
import sdk.core.domain.location.LocationService
import sdk.core.app.player.gps.NoOpGpsAccessChecker
import sdk.core.app.location.NoOpLocationService

/**
 * Location and GPS contracts are bound to no-op implementations, so the SDK gets no location.
 */
@Module
internal abstract class LocationModule {

    @Binds
    abstract fun bindLocationService(noOpLocationService: NoOpLocationService): LocationService

    @Binds
    abstract fun bindGpsAccessChecker(noOpGpsAccessChecker: NoOpGpsAccessChecker): GpsAccessChecker

}
