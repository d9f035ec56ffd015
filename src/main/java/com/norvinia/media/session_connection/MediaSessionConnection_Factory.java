/*
 * Dagger factory that builds a MediaSessionConnection from a Context and a service ComponentName.
 * get() reads both providers at call time. create() only wraps the providers, and newInstance()
 * builds directly from values the caller already holds.
 */
package com.norvinia.media.session_connection;

import android.content.ComponentName;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionConnection_Factory implements Factory<MediaSessionConnection> {
  private final Provider<Context> contextProvider;

  private final Provider<ComponentName> serviceNameProvider;

  public MediaSessionConnection_Factory(Provider<Context> contextProvider,
      Provider<ComponentName> serviceNameProvider) {
    this.contextProvider = contextProvider;
    this.serviceNameProvider = serviceNameProvider;
  }

  @Override
  public MediaSessionConnection get() {
    // Builds a new connection on every call and caches nothing, so any sharing depends on the
    // providers or an outer scope.
    return newInstance(contextProvider.get(), serviceNameProvider.get());
  }

  public static MediaSessionConnection_Factory create(Provider<Context> contextProvider,
      Provider<ComponentName> serviceNameProvider) {
    return new MediaSessionConnection_Factory(contextProvider, serviceNameProvider);
  }

  public static MediaSessionConnection newInstance(Context context, ComponentName serviceName) {
    return new MediaSessionConnection(context, serviceName);
  }
}
