/*
 * Lets Dagger construct UserRetrofitRepository from thirteen providers, one per constructor
 * parameter: the app configuration, three API clients, the request runner, a plain HTTP client and
 * seven mappers. The constructor and create only store the providers; get resolves every one of
 * them and builds a repository, and newInstance does the same from values already resolved.
 */
package sdk.core.data.repository.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.data.api.ApAiRouterApi;
import sdk.core.data.api.NorviniaApi;
import sdk.core.data.api.NorviniaV2Api;
import sdk.core.data.repository.RetrofitRunner;
import sdk.core.data.repository.playlist.mapper.UserPlaylistResponseMapper;
import sdk.core.data.repository.user.mapper.AdvertisementResponseMapper;
import sdk.core.data.repository.user.mapper.InterestSettingsToUserPreferenceRequestResponse;
import sdk.core.data.repository.user.mapper.PlayerEventToEventRequest;
import sdk.core.data.repository.user.mapper.PostUserPreferenceResponseToInterestSettings;
import sdk.core.data.repository.user.mapper.UserPreferenceRequestResponseToInterestSettings;
import sdk.core.data.repository.user.mapper.UserResponseMapper;
import sdk.core.domain.common.HttpClient;
import sdk.core.domain.model.AppConfiguration;

@DaggerGenerated
public final class UserRetrofitRepository_Factory implements Factory<UserRetrofitRepository> {
  /**
   * Read by registerUser for the host key and build details.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * v2 client: advertisement lookups and user playlists.
   */
  private final Provider<NorviniaV2Api> norviniaV2ApiProvider;

  /**
   * Main client: registration, preferences read and post, and played notices.
   */
  private final Provider<NorviniaApi> norviniaApiProvider;

  /**
   * Router client, used only for player events.
   */
  private final Provider<ApAiRouterApi> apAiRouterApiProvider;

  /**
   * Wraps every API call except ad event reporting.
   */
  private final Provider<RetrofitRunner> retrofitRunnerProvider;

  /**
   * Calls ad reporting addresses; its get gives the status code that postAdvertisementEvent
   * checks.
   */
  private final Provider<HttpClient> httpClientProvider;

  /**
   * Maps the registration response into a User.
   */
  private final Provider<UserResponseMapper> userResponseMapperProvider;

  /**
   * Maps the advertisement response into an address that may be null.
   */
  private final Provider<AdvertisementResponseMapper> advertisementResponseMapperProvider;

  /**
   * Maps a preferences read into InterestSettings.
   */
  private final Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider;

  /**
   * Turns a player event report into the router's request body.
   */
  private final Provider<PlayerEventToEventRequest> playerEventToEventRequestProvider;

  /**
   * Turns the user id and edited settings into the body that select posts.
   */
  private final Provider<InterestSettingsToUserPreferenceRequestResponse> interestSettingsToUserPreferenceRequestResponseProvider;

  /**
   * Maps the server's reply to a post into the settings then held.
   */
  private final Provider<PostUserPreferenceResponseToInterestSettings> postUserPreferenceResponseToInterestSettingsProvider;

  /**
   * Maps the user playlists response into domain playlists.
   */
  private final Provider<UserPlaylistResponseMapper> userPlaylistResponseMapperProvider;

  /**
   * Called by create; keeps the providers unresolved, so building the factory touches none of the
   * dependencies.
   */
  public UserRetrofitRepository_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<NorviniaApi> norviniaApiProvider,
      Provider<ApAiRouterApi> apAiRouterApiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UserResponseMapper> userResponseMapperProvider,
      Provider<AdvertisementResponseMapper> advertisementResponseMapperProvider,
      Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider,
      Provider<PlayerEventToEventRequest> playerEventToEventRequestProvider,
      Provider<InterestSettingsToUserPreferenceRequestResponse> interestSettingsToUserPreferenceRequestResponseProvider,
      Provider<PostUserPreferenceResponseToInterestSettings> postUserPreferenceResponseToInterestSettingsProvider,
      Provider<UserPlaylistResponseMapper> userPlaylistResponseMapperProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.norviniaV2ApiProvider = norviniaV2ApiProvider;
    this.norviniaApiProvider = norviniaApiProvider;
    this.apAiRouterApiProvider = apAiRouterApiProvider;
    this.retrofitRunnerProvider = retrofitRunnerProvider;
    this.httpClientProvider = httpClientProvider;
    this.userResponseMapperProvider = userResponseMapperProvider;
    this.advertisementResponseMapperProvider = advertisementResponseMapperProvider;
    this.userPreferenceRequestResponseToInterestSettingsProvider = userPreferenceRequestResponseToInterestSettingsProvider;
    this.playerEventToEventRequestProvider = playerEventToEventRequestProvider;
    this.interestSettingsToUserPreferenceRequestResponseProvider = interestSettingsToUserPreferenceRequestResponseProvider;
    this.postUserPreferenceResponseToInterestSettingsProvider = postUserPreferenceResponseToInterestSettingsProvider;
    this.userPlaylistResponseMapperProvider = userPlaylistResponseMapperProvider;
  }

  @Override
  public UserRetrofitRepository get() {
    // A new repository on every call, with dependencies passed in constructor order; the single
    // instance that @Singleton asks for is kept by the component wrapping this factory, not by
    // anything here.
    return newInstance(appConfigurationProvider.get(), norviniaV2ApiProvider.get(), norviniaApiProvider.get(), apAiRouterApiProvider.get(), retrofitRunnerProvider.get(), httpClientProvider.get(), userResponseMapperProvider.get(), advertisementResponseMapperProvider.get(), userPreferenceRequestResponseToInterestSettingsProvider.get(), playerEventToEventRequestProvider.get(), interestSettingsToUserPreferenceRequestResponseProvider.get(), postUserPreferenceResponseToInterestSettingsProvider.get(), userPlaylistResponseMapperProvider.get());
  }

  /**
   * Stores the providers only; none is called until get.
   */
  public static UserRetrofitRepository_Factory create(Provider<AppConfiguration> appConfigurationProvider,
      Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<NorviniaApi> norviniaApiProvider,
      Provider<ApAiRouterApi> apAiRouterApiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UserResponseMapper> userResponseMapperProvider,
      Provider<AdvertisementResponseMapper> advertisementResponseMapperProvider,
      Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider,
      Provider<PlayerEventToEventRequest> playerEventToEventRequestProvider,
      Provider<InterestSettingsToUserPreferenceRequestResponse> interestSettingsToUserPreferenceRequestResponseProvider,
      Provider<PostUserPreferenceResponseToInterestSettings> postUserPreferenceResponseToInterestSettingsProvider,
      Provider<UserPlaylistResponseMapper> userPlaylistResponseMapperProvider) {
    return new UserRetrofitRepository_Factory(appConfigurationProvider, norviniaV2ApiProvider, norviniaApiProvider, apAiRouterApiProvider, retrofitRunnerProvider, httpClientProvider, userResponseMapperProvider, advertisementResponseMapperProvider, userPreferenceRequestResponseToInterestSettingsProvider, playerEventToEventRequestProvider, interestSettingsToUserPreferenceRequestResponseProvider, postUserPreferenceResponseToInterestSettingsProvider, userPlaylistResponseMapperProvider);
  }

  /**
   * All thirteen parameters have distinct types, so passing them in the wrong order does not
   * compile.
   */
  public static UserRetrofitRepository newInstance(AppConfiguration appConfiguration, NorviniaV2Api norviniaV2Api, NorviniaApi norviniaApi, ApAiRouterApi apAiRouterApi, RetrofitRunner retrofitRunner, HttpClient httpClient, UserResponseMapper userResponseMapper, AdvertisementResponseMapper advertisementResponseMapper, UserPreferenceRequestResponseToInterestSettings userPreferenceRequestResponseToInterestSettings, PlayerEventToEventRequest playerEventToEventRequest, InterestSettingsToUserPreferenceRequestResponse interestSettingsToUserPreferenceRequestResponse, PostUserPreferenceResponseToInterestSettings postUserPreferenceResponseToInterestSettings, UserPlaylistResponseMapper userPlaylistResponseMapper) {
    return new UserRetrofitRepository(appConfiguration, norviniaV2Api, norviniaApi, apAiRouterApi, retrofitRunner, httpClient, userResponseMapper, advertisementResponseMapper, userPreferenceRequestResponseToInterestSettings, playerEventToEventRequest, interestSettingsToUserPreferenceRequestResponse, postUserPreferenceResponseToInterestSettings, userPlaylistResponseMapper);
  }
}
