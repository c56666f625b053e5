/*
 * Exercises NotesRepository directly after a PIN has been set up through the UI. It covers create
 * and read round trips, folder and search filtering, counts, sync marking, soft and permanent
 * delete, folder renames, and the placeholders shown for rows that are not ciphertext. Rows are
 * also read straight from NoteDao to compare what is stored with what the repository returns.
 */
package com.cyverex

import com.cyverex.data.local.NoteDao
import com.cyverex.data.repository.NotesRepository
import com.cyverex.domain.model.Note
import com.cyverex.domain.model.SyncStatus
import com.cyverex.security.AESEncryption
import javax.crypto.AEADBadTagException
import javax.crypto.KeyGenerator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** NotesRepository of the app's own graph, unlocked by a PIN set up on the Setup screen. */
class NotesRepositoryTest : AppTest() {
    private lateinit var repository: NotesRepository
    /**
     * A getter, so each use reads the field from the current repository.
     */
    private val noteDao get() = repository.privateField<NoteDao>("noteDao")

    @Before
    fun unlock() {
        // repository() needs a running activity, which setUpPin leaves behind.
        setUpPin()
        repository = repository()
    }

    @Test
    fun notesAreStoredEncryptedAndFoundByFolderAndSearch() = runBlocking<Unit> {
        val folder = repository.createFolder("Travel")
        val trip = repository.createNote("Trip", "Passport in the drawer", 3, folder.id)
        val loose = repository.createNote("Loose", "nothing here")
        assertEquals(trip, repository.getNoteById(trip.id))
        assertEquals(trip, repository.getNoteByIdFlow(trip.id).first())
        val row = noteDao.getNoteById(trip.id)!!
        assertFalse(row.title.contains("Trip") || row.content.contains("Passport"))
        assertEquals(listOf(trip), repository.getNotesByFolder(folder.id).first())
        assertEquals(listOf(loose), repository.getNotesWithoutFolder().first())
        // "PASSPORT" finds a note by its content and "loose" finds one by its title, so search
        // covers both fields regardless of case.
        assertEquals(listOf(trip), repository.searchNotes("PASSPORT").first())
        assertEquals(listOf(loose), repository.searchNotes("loose").first())
        assertEquals(2, repository.getNotesCount().first())
        assertEquals(1, repository.getNotesCountByFolder(folder.id).first())
        repository.updateNote(trip.copy(title = "Journey"))
        assertEquals("Journey", repository.getNoteById(trip.id)!!.title)
    }

    @Test
    fun syncKeepsTheCiphertextAndDeleteIsSoftUnlessPermanent() = runBlocking<Unit> {
        val note = repository.createNote("Diary", "dear diary")
        assertEquals(listOf(note), repository.getNotesNeedingSync())
        val stored = noteDao.getNoteById(note.id)!!
        repository.markNoteSynced(note.id, 7)
        // Marking a note synced may change only the status and server version; the stored
        // encrypted title and content must stay exactly as they were.
        assertEquals(stored.copy(syncStatus = SyncStatus.SYNCED, serverVersion = 7), noteDao.getNoteById(note.id))
        assertTrue(repository.getNotesNeedingSync().isEmpty())
        // A plain delete hides the note from lists and counts but keeps its row, flagged deleted
        // and again needing sync. Only permanentlyDeleteNote removes the row.
        repository.deleteNote(note.id)
        assertTrue(repository.getAllNotes().first().isEmpty())
        assertEquals(0, repository.getNotesCount().first())
        val deleted = noteDao.getNoteById(note.id)!!
        assertTrue(deleted.isDeleted)
        assertEquals(listOf(note.id), repository.getNotesNeedingSync().map { it.id })
        repository.permanentlyDeleteNote(note.id)
        assertNull(noteDao.getNoteById(note.id))
    }

    @Test
    fun aRenamedFolderNeedsSyncAgainAndDeletedFoldersLeaveTheList() = runBlocking<Unit> {
        val folder = repository.createFolder("Old")
        // The update passes SYNCED, yet the folder comes back PENDING, so the repository sets the
        // status itself instead of keeping the caller's.
        repository.updateFolder(folder.copy(name = "New", syncStatus = SyncStatus.SYNCED))
        val renamed = repository.getFolderById(folder.id)!!
        assertEquals("New", renamed.name)
        assertEquals(SyncStatus.PENDING, renamed.syncStatus)
        assertEquals(listOf(renamed), repository.getFoldersNeedingSync())
        assertEquals(renamed, repository.getFolderByIdFlow(folder.id).first())
        assertEquals(1, repository.getFoldersCount().first())
        repository.deleteFolder(folder.id)
        assertTrue(repository.getAllFolders().first().isEmpty())
        assertEquals(0, repository.getFoldersCount().first())
    }

    @Test
    fun textThatCannotBeDecryptedGivesPlaceholders() = runBlocking<Unit> {
        // Inserting through the DAO skips encryption, so the row holds plain text that cannot be
        // decrypted.
        noteDao.insertNote(Note(title = "not ciphertext", content = "plain"))
        val note = repository.getAllNotes().first().single()
        assertEquals("[Decryption Error]", note.title)
        assertEquals("[Unable to decrypt note content]", note.content)
        // Saving a note that shows placeholders must keep the original stored title and content
        // while storing the new colour.
        repository.updateNote(note.copy(colorIndex = 2))
        val row = noteDao.getNoteById(note.id)!!
        assertEquals(listOf("not ciphertext", "plain", 2), listOf(row.title, row.content, row.colorIndex))

        val aes = repository.privateField<AESEncryption>("encryption")
        val key = KeyGenerator.getInstance("AES").generateKey()
        val first = aes.encrypt("secret", key)
        assertNotEquals(first, aes.encrypt("secret", key))
        assertEquals("secret", aes.decrypt(first, key))
        assertThrows(AEADBadTagException::class.java) { aes.decrypt(first, KeyGenerator.getInstance("AES").generateKey()) }
        // Changes the character at index 20 of the encoded text (A becomes B, anything else
        // becomes A), so exactly one position differs and the authentication check must fail.
        val altered = first.substring(0, 20) + (if (first[20] == 'A') 'B' else 'A') + first.substring(21)
        assertThrows(AEADBadTagException::class.java) { aes.decrypt(altered, key) }
    }
}
