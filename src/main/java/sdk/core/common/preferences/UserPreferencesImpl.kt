package sdk.core.common.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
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

    private val listenedBurstsFilter = BooleanPreference(preferences, KEY_FILTER_LISTENED, false)

    override fun listenedBurstsFilter(): Preference<Boolean> = listenedBurstsFilter

    override fun userId(): String? = preferences.getString(KEY_USER_ID, null)

    override fun saveUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    private companion object {
        const val KEY_FILTER_LISTENED = "filter_listened_bursts"
        const val KEY_USER_ID = "user_id"
    }
}
