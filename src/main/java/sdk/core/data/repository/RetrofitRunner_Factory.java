/*
 * A Dagger factory for RetrofitRunner, which has no dependencies. create() returns the one shared
 * factory kept in InstanceHolder. Each get() or newInstance() call builds a new runner.
 */
package sdk.core.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RetrofitRunner_Factory implements Factory<RetrofitRunner> {
  public RetrofitRunner_Factory() {
  }

  @Override
  public RetrofitRunner get() {
    return newInstance();
  }

  public static RetrofitRunner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrofitRunner newInstance() {
    return new RetrofitRunner();
  }

  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is used, through Java's class initialization.
     */
    public static final RetrofitRunner_Factory INSTANCE = new RetrofitRunner_Factory();

    private InstanceHolder() {}
  }
}
