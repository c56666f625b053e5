package com.cyverex.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyverex.R
import com.cyverex.security.KeyManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetupViewModel @Inject constructor(
    private val keyManager: KeyManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(SetupUiState())
    val uiState: StateFlow<SetupUiState> = _uiState

    fun createPin(pin: String, confirmPin: String) {
        val error = when {
            pin.length < KeyManager.MIN_PIN_LENGTH -> R.string.pin_too_short
            pin != confirmPin -> R.string.pin_mismatch
            else -> null
        }
        _uiState.update { it.copy(error = error, isLoading = error == null) }
        if (error != null) return
        viewModelScope.launch {
            // Key derivation is slow by design, so it stays off the main thread.
            withContext(Dispatchers.Default) { keyManager.setupWithPin(pin) }
            _uiState.update { it.copy(isLoading = false, isSetupComplete = true) }
        }
    }
}
