package com.cyverex.domain.model

/**
 * PENDING: changed here since the server last confirmed it; SYNCED: the server holds this version.
 */
enum class SyncStatus {
    PENDING,
    SYNCED
}
