/*
 * Sits between the note and folder DAOs and their callers. Note titles and contents are encrypted
 * with the KeyManager key before each write and decrypted after each read, so stored rows hold
 * ciphertext while callers see plaintext. Folders pass through unencrypted. Read methods map DAO
 * Flows or lists through decryptNote, and write methods build or copy models with sync status
 * PENDING. A note that fails to decrypt comes back with placeholder text, which updateNote
 * recognises so that it keeps the stored ciphertext.
 */
package com.cyverex.data.repository

import com.cyverex.data.local.FolderDao
import com.cyverex.data.local.NoteDao
import com.cyverex.domain.model.Folder
import com.cyverex.domain.model.Note
import com.cyverex.domain.model.SyncStatus
import com.cyverex.security.AESEncryption
import com.cyverex.security.KeyManager
import javax.crypto.SecretKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class NotesRepository @Inject constructor(
    private val noteDao: NoteDao,
    private val folderDao: FolderDao,
    private val encryption: AESEncryption,
    private val keyManager: KeyManager
) {
    // ==================== Notes ====================
    
    fun getAllNotes(): Flow<List<Note>> =
        noteDao.getAllNotes().map { notes -> 
            notes.map { decryptNote(it) }
        }

    fun getNotesByFolder(folderId: String): Flow<List<Note>> =
        noteDao.getNotesByFolder(folderId).map { notes ->
            notes.map { decryptNote(it) }
        }

    fun getNotesWithoutFolder(): Flow<List<Note>> =
        noteDao.getNotesWithoutFolder().map { notes ->
            notes.map { decryptNote(it) }
        }

    suspend fun getNoteById(id: String): Note? =
        noteDao.getNoteById(id)?.let { decryptNote(it) }

    fun getNoteByIdFlow(id: String): Flow<Note?> =
        noteDao.getNoteByIdFlow(id).map { it?.let { note -> decryptNote(note) } }

    /**
     * Every note is decrypted and then filtered in memory, because the database holds only
     * ciphertext for these fields. An empty query matches all notes, since contains("") is true.
     * Placeholder text is searchable too: "decrypt" matches every note that failed to decrypt.
     */
    fun searchNotes(query: String): Flow<List<Note>> =
        noteDao.getAllNotes().map { notes ->
            notes.map { decryptNote(it) }.filter { note ->
                note.title.contains(query, ignoreCase = true) ||
                note.content.contains(query, ignoreCase = true)
            }
        }

    suspend fun createNote(
        title: String,
        content: String,
        colorIndex: Int = 0,
        folderId: String? = null
    ): Note {
        // The inserted row is the encrypted copy, but the method returns this plaintext note; the
        // two differ only in title and content.
        val note = Note(
            title = title,
            content = content,
            colorIndex = colorIndex,
            folderId = folderId,
            syncStatus = SyncStatus.PENDING
        )
        
        // Encrypt before storing
        val encryptedNote = encryptNote(note)
        noteDao.insertNote(encryptedNote)
        
        return note
    }

    suspend fun updateNote(note: Note) {
        val updatedNote = note.withUpdatedTimestamp()
        val encryptedNote = encryptNote(updatedNote)
        // A field still holding decryptNote's placeholder keeps the stored ciphertext, so saving a
        // note that failed to decrypt never overwrites its data.
        val stored = noteDao.getNoteById(note.id)
        // If the row is missing, stored is null and the new ciphertext is used. For example, a
        // note with placeholder title but edited content keeps its old title ciphertext and gets
        // fresh content ciphertext.
        noteDao.updateNote(encryptedNote.copy(
            title = stored?.title?.takeIf { note.title == DECRYPTION_ERROR_TITLE } ?: encryptedNote.title,
            content = stored?.content?.takeIf { note.content == DECRYPTION_ERROR_CONTENT } ?: encryptedNote.content
        ))
    }

    suspend fun deleteNote(id: String) {
        noteDao.softDeleteNote(id)
    }

    suspend fun permanentlyDeleteNote(id: String) {
        noteDao.hardDeleteNote(id)
    }

    fun getNotesCount(): Flow<Int> = noteDao.getNotesCount()

    fun getNotesCountByFolder(folderId: String): Flow<Int> =
        noteDao.getNotesCountByFolder(folderId)

    // ==================== Folders ====================

    fun getAllFolders(): Flow<List<Folder>> = folderDao.getAllFolders()

    suspend fun getFolderById(id: String): Folder? = folderDao.getFolderById(id)

    fun getFolderByIdFlow(id: String): Flow<Folder?> = folderDao.getFolderByIdFlow(id)

    suspend fun createFolder(name: String, colorIndex: Int = 0): Folder {
        val folder = Folder(
            name = name,
            colorIndex = colorIndex,
            syncStatus = SyncStatus.PENDING
        )
        folderDao.insertFolder(folder)
        return folder
    }

    suspend fun updateFolder(folder: Folder) {
        // A SYNCED folder goes back to PENDING so the next sync picks up the edit; any other
        // status is kept as it is.
        folderDao.updateFolder(folder.copy(
            updatedAt = System.currentTimeMillis(),
            syncStatus = if (folder.syncStatus == SyncStatus.SYNCED) SyncStatus.PENDING else folder.syncStatus
        ))
    }

    suspend fun deleteFolder(id: String) {
        folderDao.softDeleteFolder(id)
    }

    fun getFoldersCount(): Flow<Int> = folderDao.getFoldersCount()

    // ==================== Sync Support ====================

    suspend fun getNotesNeedingSync(): List<Note> =
        noteDao.getNotesNeedingSync().map { decryptNote(it) }

    suspend fun getFoldersNeedingSync(): List<Folder> =
        folderDao.getFoldersNeedingSync()

    suspend fun markNoteSynced(noteId: String, serverVersion: Int) {
        // This works on the raw stored row without decrypting it, so the ciphertext is written
        // back unchanged. An unknown id returns silently.
        val note = noteDao.getNoteById(noteId) ?: return
        noteDao.updateNote(note.copy(
            syncStatus = SyncStatus.SYNCED,
            serverVersion = serverVersion
        ))
    }

    // ==================== Encryption Helpers ====================

    private fun encryptNote(note: Note): Note {
        // Empty strings are stored as empty rather than encrypted, and decryptNote skips them the
        // same way, so an empty title comes back as empty.
        val key = keyManager.getEncryptionKey()
        return note.copy(
            title = if (note.title.isNotEmpty()) encryption.encrypt(note.title, key) else "",
            content = if (note.content.isNotEmpty()) encryption.encrypt(note.content, key) else ""
        )
    }

    private fun decryptNote(note: Note): Note {
        // The key fetch sits outside the try, so a failure here reaches the caller instead of
        // producing placeholders.
        val key = keyManager.getEncryptionKey()
        // An exception from either field replaces both title and content. A note whose title
        // decrypts but whose content fails therefore shows both placeholders, while its id, folder
        // and sync fields remain.
        return try {
            note.copy(
                title = if (note.title.isNotEmpty()) encryption.decrypt(note.title, key) else "",
                content = if (note.content.isNotEmpty()) encryption.decrypt(note.content, key) else ""
            )
        } catch (e: Exception) {
            // Return note with error indicator if decryption fails
            note.copy(
                title = DECRYPTION_ERROR_TITLE,
                content = DECRYPTION_ERROR_CONTENT
            )
        }
    }

    /**
     * These strings are the markers updateNote compares against by exact value, so changing them
     * here changes both what is shown and what is preserved.
     */
    private companion object {
        const val DECRYPTION_ERROR_TITLE = "[Decryption Error]"
        const val DECRYPTION_ERROR_CONTENT = "[Unable to decrypt note content]"
    }
}
