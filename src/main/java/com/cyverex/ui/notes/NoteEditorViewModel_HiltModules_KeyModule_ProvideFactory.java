package com.cyverex.ui.notes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NoteEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance is shared; the holder class creates it on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(NoteEditorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NoteEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoteEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
