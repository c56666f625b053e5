/*
 * Holds the login screen's entered PIN, error, progress and login flags.
 */
package com.cyverex.ui.auth

data class LoginUiState(
    val pin: String = "",
    val error: String? = null,
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val isBiometricAvailable: Boolean = false
)
