/*
 * Builds SyncManager objects by taking a Context and an ApiService from their providers each time
 * get() runs.
 */
package com.cyverex.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncManager_Factory implements Factory<SyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SyncManager_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SyncManager get() {
    // Both providers are queried on every call, so get() always builds a new SyncManager, and
    // whether the context and API service are shared depends on how those providers are scoped.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static SyncManager_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SyncManager_Factory(contextProvider, apiServiceProvider);
  }

  public static SyncManager newInstance(Context context, ApiService apiService) {
    return new SyncManager(context, apiService);
  }
}
