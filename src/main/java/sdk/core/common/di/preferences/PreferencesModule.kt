/*
 * Binds SharedPreferences to one private file. The binding is unscoped, so each injection calls
 * getSharedPreferences again, which Android answers with the same cached instance for the same
 * name.
 */
package sdk.core.common.di.preferences

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

/** The SDK's own SharedPreferences file, apart from the host app's (DaggerAppComponent's `PreferencesModule_*` factory calls it). */
@Module
object PreferencesModule {
    const val PREFERENCES_NAME = "norvinia_player_preferences"

    @Provides
    fun provideAppPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}
