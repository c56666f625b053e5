/*
 * Provides NotesListViewModel objects, each constructed around the NotesRepository handed out by
 * the injected provider when get() runs.
 */
package com.cyverex.ui.notes;

import com.cyverex.data.repository.NotesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesListViewModel_Factory implements Factory<NotesListViewModel> {
  private final Provider<NotesRepository> repositoryProvider;

  public NotesListViewModel_Factory(Provider<NotesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotesListViewModel get() {
    // A fresh list view model is built per call; it shares a repository with the editor view model
    // only if the repository provider is scoped to return one object.
    return newInstance(repositoryProvider.get());
  }

  public static NotesListViewModel_Factory create(Provider<NotesRepository> repositoryProvider) {
    return new NotesListViewModel_Factory(repositoryProvider);
  }

  public static NotesListViewModel newInstance(NotesRepository repository) {
    return new NotesListViewModel(repository);
  }
}
