/*
 * Keeps user settings, the user id and two cached objects in one SharedPreferences file: simple
 * values are stored directly, while settings and coordinates are turned into JSON strings by Gson
 * and back again. The listened-bursts filter is one BooleanPreference made per instance, so every
 * caller of listenedBurstsFilter shares the same flow.
 */
package sdk.core.common.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import sdk.core.domain.model.AppSettings
import sdk.core.domain.model.Coordinates
import sdk.core.common.util.ResourceProvider
import sdk.core.domain.repository.UserIdStore

/**
 * The listener's settings and the registered user's id (the [UserIdStore]), kept in the SDK's
 * SharedPreferences. [json] is DaggerAppComponent's JSON binding, for the objects the data layer keeps here.
 */
@Singleton
class UserPreferencesImpl @Inject constructor(
    private val json: Gson,
    private val preferences: SharedPreferences,
    @Suppress("unused") private val resources: ResourceProvider
) : UserPreferencesStore, UserIdStore {

    /**
     * Built once per instance; with the class a singleton, all callers watch the same flow.
     */
    private val listenedBurstsFilter = BooleanPreference(preferences, KEY_FILTER_LISTENED, false)

    override fun listenedBurstsFilter(): Preference<Boolean> = listenedBurstsFilter

    /**
     * Null until saveUserId has run on this device.
     */
    override fun userId(): String? = preferences.getString(KEY_USER_ID, null)

    override fun saveUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    /** The app settings last fetched (AppSettingsCachedRepository), null before the first fetch. */
    fun appSettings(): AppSettings? = read(KEY_APP_SETTINGS, AppSettings::class.java)

    fun saveAppSettings(settings: AppSettings) = write(KEY_APP_SETTINGS, settings)

    /** The device's coordinates last known (LocationCachedRepository), null before any were. */
    fun lastCoordinates(): Coordinates? = read(KEY_LAST_COORDINATES, Coordinates::class.java)

    fun saveLastCoordinates(coordinates: Coordinates) = write(KEY_LAST_COORDINATES, coordinates)

    /**
     * A missing key and JSON that Gson cannot parse both give null, so unreadable stored data
     * reads as absent instead of throwing.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { runCatching { json.fromJson(it, type) }.getOrNull() }

    /**
     * Overwrites any earlier value under the key; apply() updates memory at once and the disk
     * later.
     */
    private fun write(key: String, value: Any) {
        preferences.edit().putString(key, json.toJson(value)).apply()
    }

    private companion object {
        const val KEY_FILTER_LISTENED = "filter_listened_bursts"
        const val KEY_USER_ID = "user_id"
        const val KEY_APP_SETTINGS = "app_settings"
        const val KEY_LAST_COORDINATES = "last_coordinates"
    }
}
