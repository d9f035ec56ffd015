/*
 * Dagger factory for EventTimeFormatter: the formatter has no dependencies, so get builds a fresh
 * one each time and create always returns the one InstanceHolder factory.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EventTimeFormatter_Factory implements Factory<EventTimeFormatter> {
  public EventTimeFormatter_Factory() {
  }

  @Override
  public EventTimeFormatter get() {
    return newInstance();
  }

  public static EventTimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventTimeFormatter newInstance() {
    return new EventTimeFormatter();
  }

  public static final class InstanceHolder {
    public static final EventTimeFormatter_Factory INSTANCE = new EventTimeFormatter_Factory();

    private InstanceHolder() {}
  }
}
