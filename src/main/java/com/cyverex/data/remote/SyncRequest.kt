/*
 * Carries the last sync timestamp and the local notes, as DTOs, for a sync call.
 */
package com.cyverex.data.remote

data class SyncRequest(
    val lastSyncTimestamp: Long,
    val localNotes: List<NoteDto>
)
