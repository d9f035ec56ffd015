/*
 * Builds FavoriteBurstAdapter, which has no dependencies, through Dagger's Factory interface.
 */
package sdk.core.storage.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FavoriteBurstAdapter_Factory implements Factory<FavoriteBurstAdapter> {
  public FavoriteBurstAdapter_Factory() {
  }

  @Override
  public FavoriteBurstAdapter get() {
    return newInstance();
  }

  public static FavoriteBurstAdapter_Factory create() {
    // Always returns the one factory held by InstanceHolder, created on first use, while get still
    // builds a new adapter on each call.
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteBurstAdapter newInstance() {
    return new FavoriteBurstAdapter();
  }

  public static final class InstanceHolder {
    public static final FavoriteBurstAdapter_Factory INSTANCE = new FavoriteBurstAdapter_Factory();

    private InstanceHolder() {}
  }
}
