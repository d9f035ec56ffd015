/*
 * Wires PlayerActivity into dagger.android injection: its subcomponent factory is bound into the
 * map keyed by PlayerActivity.class. When injection is requested for that class, the factory
 * creates a subcomponent that injects the activity.
 */
package com.norvinia.norvinia_player.di;

import com.norvinia.norvinia_player.PlayerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.class)
public abstract class SdkModule_ContributePlayerActivity$norvinia_player_release {
  private SdkModule_ContributePlayerActivity$norvinia_player_release() {}

  @Binds
  @IntoMap
  @ClassKey(PlayerActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so every dependency of PlayerActivity must come from the
   * enclosing component.
   */
  @Subcomponent
  public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerActivity> {}
  }
}
