/*
 * Provides NoteEditorViewModel objects, each wrapping the NotesRepository obtained from the
 * injected provider when get() is called.
 */
package com.cyverex.ui.notes;

import com.cyverex.data.repository.NotesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteEditorViewModel_Factory implements Factory<NoteEditorViewModel> {
  private final Provider<NotesRepository> repositoryProvider;

  public NoteEditorViewModel_Factory(Provider<NotesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NoteEditorViewModel get() {
    // The repository provider is asked again on every call, so each editor view model gets
    // whatever repository object that provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static NoteEditorViewModel_Factory create(Provider<NotesRepository> repositoryProvider) {
    return new NoteEditorViewModel_Factory(repositoryProvider);
  }

  public static NoteEditorViewModel newInstance(NotesRepository repository) {
    return new NoteEditorViewModel(repository);
  }
}
