package sdk.core.common.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The listener's settings and the registered user's id (as `sdk.core.domain.repository.UserIdStore` asks), kept in the SDK's
 * SharedPreferences. [json] is DaggerAppComponent's JSON binding, for the objects the data layer keeps here.
 */
@Singleton
class UserPreferencesImpl @Inject constructor(
    private val json: Gson,
    private val preferences: SharedPreferences
) : UserPreferencesStore {

    private val listenedBurstsFilter = BooleanPreference(preferences, KEY_FILTER_LISTENED, false)

    override fun listenedBurstsFilter(): Preference<Boolean> = listenedBurstsFilter

    fun userId(): String? = preferences.getString(KEY_USER_ID, null)

    fun saveUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    private companion object {
        const val KEY_FILTER_LISTENED = "filter_listened_bursts"
        const val KEY_USER_ID = "user_id"
    }
}
