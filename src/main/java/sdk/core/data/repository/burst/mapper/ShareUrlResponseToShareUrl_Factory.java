/*
 * A Dagger factory for the share URL mapper, which takes no dependencies. create() returns the one
 * factory kept in InstanceHolder, which is built on first use. get() and newInstance() construct a
 * new mapper each time.
 */
package sdk.core.data.repository.burst.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ShareUrlResponseToShareUrl_Factory implements Factory<ShareUrlResponseToShareUrl> {
  public ShareUrlResponseToShareUrl_Factory() {
  }

  @Override
  public ShareUrlResponseToShareUrl get() {
    return newInstance();
  }

  public static ShareUrlResponseToShareUrl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareUrlResponseToShareUrl newInstance() {
    return new ShareUrlResponseToShareUrl();
  }

  public static final class InstanceHolder {
    public static final ShareUrlResponseToShareUrl_Factory INSTANCE = new ShareUrlResponseToShareUrl_Factory();

    private InstanceHolder() {}
  }
}
