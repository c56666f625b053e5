/*
 * Supplies NotesRepository objects by taking the note DAO, folder DAO, AES encryption helper and
 * key manager from four providers on each get() and passing them, in that order, to the repository
 * constructor. create() wraps a set of providers in a factory, while newInstance() builds a
 * repository from dependencies the caller already holds.
 */
package com.cyverex.data.repository;

import com.cyverex.data.local.FolderDao;
import com.cyverex.data.local.NoteDao;
import com.cyverex.security.AESEncryption;
import com.cyverex.security.KeyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesRepository_Factory implements Factory<NotesRepository> {
  private final Provider<NoteDao> noteDaoProvider;

  private final Provider<FolderDao> folderDaoProvider;

  private final Provider<AESEncryption> encryptionProvider;

  private final Provider<KeyManager> keyManagerProvider;

  public NotesRepository_Factory(Provider<NoteDao> noteDaoProvider,
      Provider<FolderDao> folderDaoProvider, Provider<AESEncryption> encryptionProvider,
      Provider<KeyManager> keyManagerProvider) {
    this.noteDaoProvider = noteDaoProvider;
    this.folderDaoProvider = folderDaoProvider;
    this.encryptionProvider = encryptionProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public NotesRepository get() {
    // Nothing is cached here, so each call constructs a separate repository; any sharing of the
    // DAOs or key material comes from the providers' scoping, not from this factory.
    return newInstance(noteDaoProvider.get(), folderDaoProvider.get(), encryptionProvider.get(), keyManagerProvider.get());
  }

  public static NotesRepository_Factory create(Provider<NoteDao> noteDaoProvider,
      Provider<FolderDao> folderDaoProvider, Provider<AESEncryption> encryptionProvider,
      Provider<KeyManager> keyManagerProvider) {
    return new NotesRepository_Factory(noteDaoProvider, folderDaoProvider, encryptionProvider, keyManagerProvider);
  }

  /**
   * The parameter order must match the NotesRepository constructor, because get() and outside
   * callers both reach the constructor only through this method.
   */
  public static NotesRepository newInstance(NoteDao noteDao, FolderDao folderDao,
      AESEncryption encryption, KeyManager keyManager) {
    return new NotesRepository(noteDao, folderDao, encryption, keyManager);
  }
}
