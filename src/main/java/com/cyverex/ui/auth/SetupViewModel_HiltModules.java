package com.cyverex.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Makes SetupViewModel available through Hilt's view-model lookup: BindsModule places the view
 * model into a map keyed by its class name, and KeyModule contributes that name to the set of
 * known keys.
 */
public final class SetupViewModel_HiltModules {
  private SetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.cyverex.ui.auth.SetupViewModel")
    public abstract ViewModel binds(SetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value has to match the @StringKey in BindsModule exactly, so that the key set and the
      // map refer to the same entry.
      return "com.cyverex.ui.auth.SetupViewModel";
    }
  }
}
