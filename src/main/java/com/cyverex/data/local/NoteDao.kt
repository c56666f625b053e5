package com.cyverex.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyverex.domain.model.Note
import kotlinx.coroutines.flow.Flow

/**
 * Lists and counts leave soft-deleted notes out and put the latest change first; the by-id reads
 * return a row whatever its state.
 */
@Dao
interface NoteDao {
    @Query("SELECT * FROM notes WHERE isDeleted = 0 ORDER BY updatedAt DESC")
    fun getAllNotes(): Flow<List<Note>>

    @Query("SELECT * FROM notes WHERE isDeleted = 0 AND folderId = :folderId ORDER BY updatedAt DESC")
    fun getNotesByFolder(folderId: String): Flow<List<Note>>

    @Query("SELECT * FROM notes WHERE isDeleted = 0 AND folderId IS NULL ORDER BY updatedAt DESC")
    fun getNotesWithoutFolder(): Flow<List<Note>>

    @Query("SELECT * FROM notes WHERE id = :id")
    suspend fun getNoteById(id: String): Note?

    @Query("SELECT * FROM notes WHERE id = :id")
    fun getNoteByIdFlow(id: String): Flow<Note?>

    @Insert
    suspend fun insertNote(note: Note)

    @Update
    suspend fun updateNote(note: Note)

    @Query("UPDATE notes SET isDeleted = 1, syncStatus = 'PENDING' WHERE id = :id")
    suspend fun softDeleteNote(id: String)

    @Query("DELETE FROM notes WHERE id = :id")
    suspend fun hardDeleteNote(id: String)

    @Query("SELECT COUNT(*) FROM notes WHERE isDeleted = 0")
    fun getNotesCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM notes WHERE isDeleted = 0 AND folderId = :folderId")
    fun getNotesCountByFolder(folderId: String): Flow<Int>

    /** Soft-deleted notes are included: the server has to learn of the deletion too. */
    @Query("SELECT * FROM notes WHERE syncStatus != 'SYNCED'")
    suspend fun getNotesNeedingSync(): List<Note>
}
