/*
 * Builds ListenedBurstAdapter, which has no dependencies, through Dagger's Factory interface.
 */
package sdk.core.storage.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ListenedBurstAdapter_Factory implements Factory<ListenedBurstAdapter> {
  public ListenedBurstAdapter_Factory() {
  }

  @Override
  public ListenedBurstAdapter get() {
    return newInstance();
  }

  public static ListenedBurstAdapter_Factory create() {
    // Always returns the one factory held by InstanceHolder, created on first use, while get still
    // builds a new adapter on each call.
    return InstanceHolder.INSTANCE;
  }

  public static ListenedBurstAdapter newInstance() {
    return new ListenedBurstAdapter();
  }

  public static final class InstanceHolder {
    public static final ListenedBurstAdapter_Factory INSTANCE = new ListenedBurstAdapter_Factory();

    private InstanceHolder() {}
  }
}
