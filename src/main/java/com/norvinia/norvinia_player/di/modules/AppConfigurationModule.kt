/*
 * Supplies the build config (a fixed version, the device model and the OS release) and an
 * AppConfiguration built from SDK constants and the package name.
 */
package com.norvinia.norvinia_player.di.modules

import android.content.Context
import android.os.Build
import com.norvinia.norvinia_player.NorviniaPlayer
import dagger.Module
import dagger.Provides
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.Mode

@Module
internal object AppConfigurationModule {

    private const val SDK_APPLICATION_KEY = "AndroidSDK"
    private const val SDK_MIXPANEL_TOKEN = "NO_OP_MIXPANEL_TOKEN"

    @Provides
    fun provideAppBuildConfig() = AppBuildConfig("0.2.24", Build.MODEL,
            Build.VERSION.RELEASE)

    /**
     * For the package com.example.app the authority is com.example.app.AlbumArtContentProvider;
     * the key lambda reads NorviniaPlayer.applicationKey each time it is invoked, not when the
     * configuration is provided.
     */
    @Provides
    fun providesAppConfiguration(context: Context, appBuildConfig: AppBuildConfig) =
            AppConfiguration(SDK_APPLICATION_KEY, SDK_MIXPANEL_TOKEN, "${context.packageName}.AlbumArtContentProvider",
                    appBuildConfig, Mode.Auto, { NorviniaPlayer.applicationKey })

}
