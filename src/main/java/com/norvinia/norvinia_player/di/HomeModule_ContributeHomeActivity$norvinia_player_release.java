/*
 * Registers a HomeActivity injector with dagger.android: the abstract binding puts the
 * subcomponent factory into the multibound map keyed by HomeActivity.class. An injection request
 * for that activity class then creates a HomeActivitySubcomponent configured with
 * HomeModule.Bindings.
 */
package com.norvinia.norvinia_player.di;

import com.norvinia.norvinia_player.home.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.class)
public abstract class HomeModule_ContributeHomeActivity$norvinia_player_release {
  /**
   * The private constructor blocks instantiation; every binding here is abstract, so no instance
   * is ever needed.
   */
  private HomeModule_ContributeHomeActivity$norvinia_player_release() {}

  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

  @Subcomponent(modules = HomeModule.Bindings.class)
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
