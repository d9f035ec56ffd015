/*
 * Singleton Dagger component built only from SdkModule; its factory binds the application Context
 * into the graph, and it injects NorviniaDependencies.
 */
package com.norvinia.norvinia_player.di

import android.content.Context
import com.norvinia.norvinia_player.NorviniaDependencies
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [SdkModule::class])
internal interface AppComponent: AndroidInjector<NorviniaDependencies> {

    @Component.Factory interface Factory {
        fun create(@BindsInstance applicationContext: Context): AppComponent
    }
}
