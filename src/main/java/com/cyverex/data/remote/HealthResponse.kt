package com.cyverex.data.remote

/**
 * Health check body; the server is up when status is "ok".
 */
data class HealthResponse(
    val status: String
)
