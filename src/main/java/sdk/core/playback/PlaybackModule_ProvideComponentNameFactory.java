/*
 * Dagger factory for the music service's ComponentName: get reads the Context from its provider
 * and passes it to the module method every time, so each call builds a new ComponentName.
 */
package sdk.core.playback;

import android.content.ComponentName;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaybackModule_ProvideComponentNameFactory implements Factory<ComponentName> {
  private final Provider<Context> contextProvider;

  public PlaybackModule_ProvideComponentNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComponentName get() {
    return provideComponentName(contextProvider.get());
  }

  public static PlaybackModule_ProvideComponentNameFactory create(Provider<Context> contextProvider) {
    return new PlaybackModule_ProvideComponentNameFactory(contextProvider);
  }

  public static ComponentName provideComponentName(Context context) {
    // Throws if the module method returns null, so callers never receive a null ComponentName.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideComponentName(context));
  }
}
