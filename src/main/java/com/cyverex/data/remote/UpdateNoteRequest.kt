/*
 * Note update payload in which every field but version is nullable, so version must always be
 * supplied.
 */
package com.cyverex.data.remote

data class UpdateNoteRequest(
    val encryptedTitle: String?,
    val encryptedContent: String?,
    val color: String?,
    val folderId: String?,
    val isPinned: Boolean?,
    val version: Int
)
