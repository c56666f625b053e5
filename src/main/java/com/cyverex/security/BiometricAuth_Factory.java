/*
 * Supplies BiometricAuth objects, each built around the Context read from the injected provider
 * when get() runs.
 */
package com.cyverex.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricAuth_Factory implements Factory<BiometricAuth> {
  private final Provider<Context> contextProvider;

  public BiometricAuth_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricAuth get() {
    // The factory keeps only the provider, not a Context, so each call reads the provider again
    // and builds a new BiometricAuth.
    return newInstance(contextProvider.get());
  }

  public static BiometricAuth_Factory create(Provider<Context> contextProvider) {
    return new BiometricAuth_Factory(contextProvider);
  }

  public static BiometricAuth newInstance(Context context) {
    return new BiometricAuth(context);
  }
}
