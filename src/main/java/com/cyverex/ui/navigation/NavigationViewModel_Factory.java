/*
 * Builds NavigationViewModel objects, passing the KeyManager taken from the provider at get() time
 * to the view model's constructor.
 */
package com.cyverex.ui.navigation;

import com.cyverex.security.KeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider<KeyManager> keyManagerProvider;

  public NavigationViewModel_Factory(Provider<KeyManager> keyManagerProvider) {
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public NavigationViewModel get() {
    // No instance is kept here: each call yields a new NavigationViewModel, and reuse of the
    // KeyManager depends on that provider's scoping.
    return newInstance(keyManagerProvider.get());
  }

  public static NavigationViewModel_Factory create(Provider<KeyManager> keyManagerProvider) {
    return new NavigationViewModel_Factory(keyManagerProvider);
  }

  public static NavigationViewModel newInstance(KeyManager keyManager) {
    return new NavigationViewModel(keyManager);
  }
}
