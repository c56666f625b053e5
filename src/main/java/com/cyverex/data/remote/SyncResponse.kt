package com.cyverex.data.remote

/**
 * Response models for synchronization
 */
data class SyncResponse(
    val notes: List<NoteDto>,
    val deletedIds: List<String>,
    val syncTimestamp: Long
)
