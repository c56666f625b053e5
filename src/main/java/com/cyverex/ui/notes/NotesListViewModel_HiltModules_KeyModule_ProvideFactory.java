package com.cyverex.ui.notes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance is shared; the holder class creates it on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(NotesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
