/*
 * Produces NorviniaPlayerSdkEventPayloadProvider objects that need no dependencies. get constructs
 * a new one on every call, while create always returns the one shared factory held in
 * InstanceHolder.
 */
package com.norvinia.norvinia_player.di;

import dagger.internal.Factory;

public final class NorviniaPlayerSdkEventPayloadProvider_Factory implements Factory<NorviniaPlayerSdkEventPayloadProvider> {
  @Override
  public NorviniaPlayerSdkEventPayloadProvider get() {
    return newInstance();
  }

  public static NorviniaPlayerSdkEventPayloadProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NorviniaPlayerSdkEventPayloadProvider newInstance() {
    return new NorviniaPlayerSdkEventPayloadProvider();
  }

  /**
   * The nested holder defers creating the shared factory until create first touches it, and JVM
   * class initialization makes that setup happen once.
   */
  public static final class InstanceHolder {
    private static final NorviniaPlayerSdkEventPayloadProvider_Factory INSTANCE = new NorviniaPlayerSdkEventPayloadProvider_Factory();

    private InstanceHolder() {}
  }
}
