/*
 * Registers a MiniPlayer injector with dagger.android by binding the MiniPlayerSubcomponent
 * factory into the class-keyed injector map under MiniPlayer.class.
 */
package com.norvinia.norvinia_player.di;

import com.norvinia.norvinia_player.MiniPlayer;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.class)
public abstract class SdkModule_ContributeFragment$norvinia_player_release {
  private SdkModule_ContributeFragment$norvinia_player_release() {}

  @Binds
  @IntoMap
  @ClassKey(MiniPlayer.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MiniPlayerSubcomponent.Factory builder);

  /**
   * Unlike the home subcomponent, this one lists no modules, so MiniPlayer can only receive
   * bindings visible from the parent component.
   */
  @Subcomponent
  public interface MiniPlayerSubcomponent extends AndroidInjector<MiniPlayer> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MiniPlayer> {}
  }
}
