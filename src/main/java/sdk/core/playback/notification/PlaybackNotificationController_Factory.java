/*
 * Factory for PlaybackNotificationController, which has no dependencies to resolve.
 */
package sdk.core.playback.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaybackNotificationController_Factory implements Factory<PlaybackNotificationController> {
  public PlaybackNotificationController_Factory() {
  }

  @Override
  public PlaybackNotificationController get() {
    return newInstance();
  }

  public static PlaybackNotificationController_Factory create() {
    // create() always returns the single factory held in InstanceHolder, but get() still
    // constructs a new controller on every call.
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackNotificationController newInstance() {
    return new PlaybackNotificationController();
  }

  public static final class InstanceHolder {
    public static final PlaybackNotificationController_Factory INSTANCE = new PlaybackNotificationController_Factory();

    private InstanceHolder() {}
  }
}
