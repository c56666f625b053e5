package com.cyverex.data.remote

/**
 * Request models
 */
data class RegisterRequest(
    val deviceKey: String
)
