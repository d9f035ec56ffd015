/*
 * Holds a circular area, made of a center in degrees and a radius, that Gson can parse and that
 * can be passed in parcels. When no id is given, a random UUID becomes the id.
 */
package com.zenvovel.ads.location.models

import android.location.Location
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * A Geolocation contains a location, radius and an identifier.
 */
@Parcelize
internal data class Geolocation(
    @SerializedName("id") val id: String = UUID.randomUUID().toString(),
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("radius") val radius: Float = 0f,
) : Parcelable {

    /**
     * Converts the center to a Location and measures with Location.distanceTo, which returns
     * meters; the radius is not subtracted.
     */
    inline fun distanceTo(location: Location) = location.distanceTo(toLocation())

    fun toLocation() = Location("").apply {
        latitude = this@Geolocation.latitude
        longitude = this@Geolocation.longitude
    }

}
