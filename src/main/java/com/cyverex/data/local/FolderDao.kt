package com.cyverex.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyverex.domain.model.Folder
import kotlinx.coroutines.flow.Flow

@Dao
interface FolderDao {
    @Query("SELECT * FROM folders WHERE isDeleted = 0 ORDER BY updatedAt DESC")
    fun getAllFolders(): Flow<List<Folder>>

    @Query("SELECT * FROM folders WHERE id = :id")
    suspend fun getFolderById(id: String): Folder?

    @Query("SELECT * FROM folders WHERE id = :id")
    fun getFolderByIdFlow(id: String): Flow<Folder?>

    @Insert
    suspend fun insertFolder(folder: Folder)

    @Update
    suspend fun updateFolder(folder: Folder)

    @Query("UPDATE folders SET isDeleted = 1, syncStatus = 'PENDING' WHERE id = :id")
    suspend fun softDeleteFolder(id: String)

    @Query("SELECT COUNT(*) FROM folders WHERE isDeleted = 0")
    fun getFoldersCount(): Flow<Int>

    @Query("SELECT * FROM folders WHERE syncStatus != 'SYNCED'")
    suspend fun getFoldersNeedingSync(): List<Folder>
}
