package com.cyverex.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyverex.security.BiometricAuth
import com.cyverex.security.KeyManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel @Inject constructor(
    private val keyManager: KeyManager,
    biometricAuth: BiometricAuth
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState(isBiometricAvailable = biometricAuth.isBiometricAvailable()))
    val uiState: StateFlow<LoginUiState> = _uiState

    fun onPinChange(pin: String) {
        _uiState.update { it.copy(pin = pin, error = null) }
    }

    /** The screen passes the text shown for a rejected PIN. */
    fun login(wrongPinMessage: String) {
        val pin = _uiState.value.pin
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val unlocked = withContext(Dispatchers.Default) { keyManager.unlockWithPin(pin) }
            _uiState.update {
                it.copy(isLoading = false, isLoggedIn = unlocked, error = if (unlocked) null else wrongPinMessage)
            }
        }
    }
}
