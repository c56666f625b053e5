package com.cyverex.data.remote

/**
 * Note DTO for API communication
 */
data class NoteDto(
    val id: String,
    val encryptedTitle: String,
    val encryptedContent: String,
    val color: String,
    val folderId: String?,
    val isPinned: Boolean,
    val version: Int,
    val lastModified: String,
    val createdAt: String
)
