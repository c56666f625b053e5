/*
 * Builds SettingsViewModel instances for Dagger from three dependency providers. Each call to
 * get() asks the context, key manager and biometric providers once apiece and passes the results
 * to the constructor through newInstance. create wraps the providers in a new factory, and
 * newInstance builds a view model directly from dependencies the caller already holds.
 */
package com.cyverex.ui.settings;

import android.content.Context;

import com.cyverex.security.BiometricAuth;
import com.cyverex.security.KeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<KeyManager> keyManagerProvider;

  private final Provider<BiometricAuth> biometricAuthProvider;

  public SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<KeyManager> keyManagerProvider, Provider<BiometricAuth> biometricAuthProvider) {
    this.contextProvider = contextProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.biometricAuthProvider = biometricAuthProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The providers are read in the constructor's parameter order: context, key manager, then
    // biometric auth.
    return newInstance(contextProvider.get(), keyManagerProvider.get(), biometricAuthProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<KeyManager> keyManagerProvider, Provider<BiometricAuth> biometricAuthProvider) {
    return new SettingsViewModel_Factory(contextProvider, keyManagerProvider, biometricAuthProvider);
  }

  public static SettingsViewModel newInstance(Context context, KeyManager keyManager,
      BiometricAuth biometricAuth) {
    return new SettingsViewModel(context, keyManager, biometricAuth);
  }
}
