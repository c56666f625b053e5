package com.cyverex.data.remote

/**
 * User DTO
 */
data class UserDto(
    val id: String,
    val deviceKeyHash: String,
    val createdAt: String
)
