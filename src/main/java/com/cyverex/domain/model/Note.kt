package com.cyverex.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One note. The stored row holds title and content encrypted; NotesRepository hands out decrypted
 * copies.
 */
@Entity(tableName = "notes")
data class Note(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val title: String,
    val content: String,
    val colorIndex: Int = 0,
    val folderId: String? = null,
    val syncStatus: SyncStatus = SyncStatus.PENDING,
    val serverVersion: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = createdAt,
    val isDeleted: Boolean = false
) {
    fun withUpdatedTimestamp(): Note = copy(updatedAt = System.currentTimeMillis())
}
