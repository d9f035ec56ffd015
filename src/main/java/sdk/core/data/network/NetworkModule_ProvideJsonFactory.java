/*
 * Dagger factory for the module's Gson: it needs no inputs, so get() and the static provideJson
 * both ask NetworkModule for a new instance each time.
 */
package sdk.core.data.network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NetworkModule_ProvideJsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideJson();
  }

  public static NetworkModule_ProvideJsonFactory create() {
    // With no state, one shared factory serves every caller; the holder class creates it on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideJson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJson());
  }

  public static final class InstanceHolder {
    public static final NetworkModule_ProvideJsonFactory INSTANCE = new NetworkModule_ProvideJsonFactory();

    private InstanceHolder() {}
  }
}
