/*
 * Gives HomeActivity its own generated subcomponent, in which the activity itself serves as the
 * FragmentContainerHost and AppNavigator serves as the Navigator.
 */
package com.norvinia.norvinia_player.di

import com.norvinia.norvinia_player.home.HomeActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import sdk.core.common.util.navigation.AppNavigator
import sdk.core.common.util.navigation.FragmentContainerHost
import sdk.core.common.util.navigation.Navigator

@Module
internal abstract class HomeModule {
    /**
     * Bindings is included only in this subcomponent, so these two bindings are resolved for
     * HomeActivity and what it injects.
     */
    @ContributesAndroidInjector(modules = [Bindings::class])
    internal abstract fun contributeHomeActivity(): HomeActivity

    @Module
    internal abstract class Bindings {
        @Binds
        internal abstract fun bindsMainFragmentOwner(homeActivity: HomeActivity): FragmentContainerHost

        @Binds
        abstract fun provideNavigator(navigator: AppNavigator): Navigator
    }
}
