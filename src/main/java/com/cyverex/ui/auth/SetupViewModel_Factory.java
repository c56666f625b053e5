/*
 * Supplies SetupViewModel objects, each built around a KeyManager read from the injected provider
 * when get() runs.
 */
package com.cyverex.ui.auth;

import com.cyverex.security.KeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupViewModel_Factory implements Factory<SetupViewModel> {
  private final Provider<KeyManager> keyManagerProvider;

  public SetupViewModel_Factory(Provider<KeyManager> keyManagerProvider) {
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public SetupViewModel get() {
    // A new SetupViewModel is built on each call; the KeyManager is shared only if its provider
    // hands back the same object each time.
    return newInstance(keyManagerProvider.get());
  }

  public static SetupViewModel_Factory create(Provider<KeyManager> keyManagerProvider) {
    return new SetupViewModel_Factory(keyManagerProvider);
  }

  public static SetupViewModel newInstance(KeyManager keyManager) {
    return new SetupViewModel(keyManager);
  }
}
