/*
 * Dagger factory for PlayerEventToEventRequest, holding providers for the Gson instance and the
 * time formatter.
 */
package sdk.core.data.repository.user.mapper;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayerEventToEventRequest_Factory implements Factory<PlayerEventToEventRequest> {
  /**
   * Asked on every get, so each mapper gets whatever Gson this provider supplies at that moment.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<EventTimeFormatter> eventTimeFormatterProvider;

  public PlayerEventToEventRequest_Factory(Provider<Gson> gsonProvider,
      Provider<EventTimeFormatter> eventTimeFormatterProvider) {
    this.gsonProvider = gsonProvider;
    this.eventTimeFormatterProvider = eventTimeFormatterProvider;
  }

  @Override
  public PlayerEventToEventRequest get() {
    // Providers are read in constructor order: Gson first, then the formatter.
    return newInstance(gsonProvider.get(), eventTimeFormatterProvider.get());
  }

  /**
   * Builds a new factory on each call, since it carries two providers.
   */
  public static PlayerEventToEventRequest_Factory create(Provider<Gson> gsonProvider,
      Provider<EventTimeFormatter> eventTimeFormatterProvider) {
    return new PlayerEventToEventRequest_Factory(gsonProvider, eventTimeFormatterProvider);
  }

  public static PlayerEventToEventRequest newInstance(Gson gson, EventTimeFormatter eventTimeFormatter) {
    return new PlayerEventToEventRequest(gson, eventTimeFormatter);
  }
}
