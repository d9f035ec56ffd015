package com.norvinia.norvinia_player.di.modules

import dagger.Binds
import dagger.Module
import sdk.core.data.repository.location.LocationCachedRepository
import sdk.core.domain.repository.LocationRepository

/**
 * Location comes from the device's last known coordinates, else the last saved ones
 * (LocationCachedRepository over DeviceLocationSource, as the graph builds it).
 */
@Module
internal abstract class LocationModule {

    @Binds
    abstract fun bindLocationService(locationCachedRepository: LocationCachedRepository): LocationRepository

}
