/*
 * A Dagger factory for SdkErrorToErrorRequest, which needs no dependencies. create() always
 * returns the one factory stored in InstanceHolder. get() and newInstance() build a new mapper on
 * every call.
 */
package sdk.core.data.repository.experience.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkErrorToErrorRequest_Factory implements Factory<SdkErrorToErrorRequest> {
  public SdkErrorToErrorRequest_Factory() {
  }

  @Override
  public SdkErrorToErrorRequest get() {
    return newInstance();
  }

  public static SdkErrorToErrorRequest_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkErrorToErrorRequest newInstance() {
    return new SdkErrorToErrorRequest();
  }

  public static final class InstanceHolder {
    public static final SdkErrorToErrorRequest_Factory INSTANCE = new SdkErrorToErrorRequest_Factory();

    private InstanceHolder() {}
  }
}
