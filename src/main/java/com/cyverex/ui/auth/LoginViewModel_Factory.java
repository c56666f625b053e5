/*
 * Builds LoginViewModel from a KeyManager and a BiometricAuth taken from their providers when
 * get() is called. create() packages the providers, and newInstance() builds the view model from
 * dependencies already in hand.
 */
package com.cyverex.ui.auth;

import com.cyverex.security.BiometricAuth;
import com.cyverex.security.KeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<KeyManager> keyManagerProvider;

  private final Provider<BiometricAuth> biometricAuthProvider;

  public LoginViewModel_Factory(Provider<KeyManager> keyManagerProvider,
      Provider<BiometricAuth> biometricAuthProvider) {
    this.keyManagerProvider = keyManagerProvider;
    this.biometricAuthProvider = biometricAuthProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call constructs a new view model; whether the key manager and biometric helper are
    // shared between view models depends on how their providers are scoped.
    return newInstance(keyManagerProvider.get(), biometricAuthProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<KeyManager> keyManagerProvider,
      Provider<BiometricAuth> biometricAuthProvider) {
    return new LoginViewModel_Factory(keyManagerProvider, biometricAuthProvider);
  }

  public static LoginViewModel newInstance(KeyManager keyManager, BiometricAuth biometricAuth) {
    return new LoginViewModel(keyManager, biometricAuth);
  }
}
