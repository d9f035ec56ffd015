/*
 * Builds ApiNonFatalExceptionLogger objects for injection by resolving a PostSdkError from its
 * provider on each get call and passing it to the constructor. create only wraps the provider and
 * resolves nothing until get runs.
 */
package com.norvinia.norvinia_player.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.usecase.PostSdkError;

public final class ApiNonFatalExceptionLogger_Factory implements Factory<ApiNonFatalExceptionLogger> {
  private final Provider<PostSdkError> postSdkErrorProvider;

  public ApiNonFatalExceptionLogger_Factory(Provider<PostSdkError> postSdkErrorProvider) {
    this.postSdkErrorProvider = postSdkErrorProvider;
  }

  @Override
  public ApiNonFatalExceptionLogger get() {
    return newInstance(postSdkErrorProvider.get());
  }

  public static ApiNonFatalExceptionLogger_Factory create(
      Provider<PostSdkError> postSdkErrorProvider) {
    return new ApiNonFatalExceptionLogger_Factory(postSdkErrorProvider);
  }

  /**
   * Static entry point for callers that already hold a PostSdkError.
   */
  public static ApiNonFatalExceptionLogger newInstance(PostSdkError postSdkError) {
    return new ApiNonFatalExceptionLogger(postSdkError);
  }
}
