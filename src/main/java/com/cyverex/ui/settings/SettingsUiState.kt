/*
 * Immutable snapshot of the settings screen; every flag starts false and the nullable text fields
 * start null.
 */
package com.cyverex.ui.settings

data class SettingsUiState(
    val isBiometricEnabled: Boolean = false,
    val isBiometricAvailable: Boolean = false,
    val isStealthModeEnabled: Boolean = false,
    val isCloudSyncEnabled: Boolean = false,
    val lastSyncTime: String? = null,
    val isLoggedOut: Boolean = false,
    val error: String? = null
)
