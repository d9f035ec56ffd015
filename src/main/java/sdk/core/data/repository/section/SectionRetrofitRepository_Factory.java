/*
 * Builds SectionRetrofitRepository for the injector from ten Providers, one per constructor
 * dependency: three service interfaces, the call runner, three mappers, the device info and the
 * two caches. The constructor and the static create only store the providers. get resolves all ten
 * and passes them to newInstance, the direct constructor call, which code already holding the
 * values can also use.
 */
package sdk.core.data.repository.section;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.DeviceInfo;
import sdk.core.data.api.NorviniaApi;
import sdk.core.data.api.NorviniaSapi;
import sdk.core.data.api.NorviniaV2Api;
import sdk.core.data.repository.RetrofitRunner;
import sdk.core.data.repository.playlist.mapper.PlaylistResponseToPlaylistInfoMapper;
import sdk.core.data.repository.section.mapper.ItemResponseToSectionItem;
import sdk.core.data.repository.section.mapper.SectionsResponseToSections;

@DaggerGenerated
public final class SectionRetrofitRepository_Factory implements Factory<SectionRetrofitRepository> {
  /**
   * The providers are stored unresolved, so building the factory never touches the service layer
   * or the caches.
   */
  private final Provider<NorviniaApi> norviniaApiProvider;

  private final Provider<NorviniaV2Api> norviniaV2ApiProvider;

  private final Provider<NorviniaSapi> norviniaSapiProvider;

  private final Provider<RetrofitRunner> retrofitRunnerProvider;

  private final Provider<SectionsResponseToSections> sectionsResponseToSectionsProvider;

  private final Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider;

  private final Provider<PlaylistResponseToPlaylistInfoMapper> playlistResponseToPlaylistInfoMapperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The two cache providers are asked again on each get(), and repositories share cached sections
   * only if these providers return the same cache object every time.
   */
  private final Provider<SectionCache> sectionCacheProvider;

  private final Provider<PlaylistsResponseCache> playlistsResponseCacheProvider;

  /**
   * The parameter order here, in create and in newInstance follows the repository's constructor;
   * all ten types differ, so a swapped argument fails to compile rather than wiring the wrong
   * dependency.
   */
  public SectionRetrofitRepository_Factory(Provider<NorviniaApi> norviniaApiProvider,
      Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<NorviniaSapi> norviniaSapiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<SectionsResponseToSections> sectionsResponseToSectionsProvider,
      Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider,
      Provider<PlaylistResponseToPlaylistInfoMapper> playlistResponseToPlaylistInfoMapperProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SectionCache> sectionCacheProvider,
      Provider<PlaylistsResponseCache> playlistsResponseCacheProvider) {
    this.norviniaApiProvider = norviniaApiProvider;
    this.norviniaV2ApiProvider = norviniaV2ApiProvider;
    this.norviniaSapiProvider = norviniaSapiProvider;
    this.retrofitRunnerProvider = retrofitRunnerProvider;
    this.sectionsResponseToSectionsProvider = sectionsResponseToSectionsProvider;
    this.itemResponseToSectionItemProvider = itemResponseToSectionItemProvider;
    this.playlistResponseToPlaylistInfoMapperProvider = playlistResponseToPlaylistInfoMapperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sectionCacheProvider = sectionCacheProvider;
    this.playlistsResponseCacheProvider = playlistsResponseCacheProvider;
  }

  /**
   * Each call builds a new repository, resolving all ten dependencies again, in constructor order,
   * before construction.
   */
  @Override
  public SectionRetrofitRepository get() {
    return newInstance(norviniaApiProvider.get(), norviniaV2ApiProvider.get(), norviniaSapiProvider.get(), retrofitRunnerProvider.get(), sectionsResponseToSectionsProvider.get(), itemResponseToSectionItemProvider.get(), playlistResponseToPlaylistInfoMapperProvider.get(), deviceInfoProvider.get(), sectionCacheProvider.get(), playlistsResponseCacheProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static SectionRetrofitRepository_Factory create(Provider<NorviniaApi> norviniaApiProvider,
      Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<NorviniaSapi> norviniaSapiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<SectionsResponseToSections> sectionsResponseToSectionsProvider,
      Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider,
      Provider<PlaylistResponseToPlaylistInfoMapper> playlistResponseToPlaylistInfoMapperProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SectionCache> sectionCacheProvider,
      Provider<PlaylistsResponseCache> playlistsResponseCacheProvider) {
    return new SectionRetrofitRepository_Factory(norviniaApiProvider, norviniaV2ApiProvider, norviniaSapiProvider, retrofitRunnerProvider, sectionsResponseToSectionsProvider, itemResponseToSectionItemProvider, playlistResponseToPlaylistInfoMapperProvider, deviceInfoProvider, sectionCacheProvider, playlistsResponseCacheProvider);
  }

  /**
   * Builds the repository directly from values, without going through providers.
   */
  public static SectionRetrofitRepository newInstance(NorviniaApi norviniaApi, NorviniaV2Api norviniaV2Api, NorviniaSapi norviniaSapi, RetrofitRunner retrofitRunner, SectionsResponseToSections sectionsResponseToSections, ItemResponseToSectionItem itemResponseToSectionItem, PlaylistResponseToPlaylistInfoMapper playlistResponseToPlaylistInfoMapper, DeviceInfo deviceInfo, SectionCache sectionCache, PlaylistsResponseCache playlistsResponseCache) {
    return new SectionRetrofitRepository(norviniaApi, norviniaV2Api, norviniaSapi, retrofitRunner, sectionsResponseToSections, itemResponseToSectionItem, playlistResponseToPlaylistInfoMapper, deviceInfo, sectionCache, playlistsResponseCache);
  }
}
