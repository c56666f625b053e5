package com.cyverex.ui.auth

import androidx.annotation.StringRes

/**
 * The error is a string resource, null when there is none.
 */
data class SetupUiState(
    @StringRes val error: Int? = null,
    val isLoading: Boolean = false,
    val isSetupComplete: Boolean = false
)
