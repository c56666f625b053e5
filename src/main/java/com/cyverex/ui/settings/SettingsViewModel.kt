/*
 * Drives a settings screen by keeping one SettingsUiState in a StateFlow that the UI observes and
 * that each public method changes through copy-based updates. At construction it reads biometric
 * availability and whether the CalculatorActivity component is enabled, while the other flags keep
 * their defaults. Stealth mode swaps which of MainActivity and CalculatorActivity is enabled
 * through PackageManager. PIN changes go to KeyManager, and failures from stealth mode or PIN
 * changes are written into the error field rather than thrown.
 */
package com.cyverex.ui.settings

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyverex.security.BiometricAuth
import com.cyverex.security.KeyManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val keyManager: KeyManager,
    private val biometricAuth: BiometricAuth
) : ViewModel() {

    /**
     * Written only through update, so each change copies the latest state and leaves the other
     * fields as they were.
     */
    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState

    init {
        // Biometric availability and stealth mode (the enabled calculator entry) are read at
        // start; the other enabled flags keep their false defaults.
        loadSettings()
    }

    /**
     * Only an explicit ENABLED setting counts as stealth on; a component never changed since
     * install reports COMPONENT_ENABLED_STATE_DEFAULT, so the flag reads false.
     */
    private fun loadSettings() {
        _uiState.update {
            it.copy(
                isBiometricAvailable = biometricAuth.isBiometricAvailable(),
                isStealthModeEnabled = context.packageManager.getComponentEnabledSetting(
                    ComponentName(context, "com.cyverex.CalculatorActivity")
                ) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            )
        }
    }

    /**
     * Changes only the in-memory flag; nothing here stores it or calls BiometricAuth.
     */
    fun toggleBiometric(enabled: Boolean) {
        _uiState.update { it.copy(isBiometricEnabled = enabled) }
    }

    fun toggleStealthMode(enabled: Boolean) {
        viewModelScope.launch {
            try {
                val pm = context.packageManager
                val mainComponent = ComponentName(context, "com.cyverex.MainActivity")
                val calculatorComponent = ComponentName(context, "com.cyverex.CalculatorActivity")

                // DONT_KILL_APP on each call keeps the running process alive while the enabled
                // components change.
                if (enabled) {
                    // Disable main, enable calculator
                    pm.setComponentEnabledSetting(
                        mainComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    pm.setComponentEnabledSetting(
                        calculatorComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                } else {
                    // Re-enable main, disable calculator
                    pm.setComponentEnabledSetting(
                        mainComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    pm.setComponentEnabledSetting(
                        calculatorComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
                // Reached only when both calls return; if either throws, the flag keeps its old
                // value and the catch records the message instead.
                _uiState.update { it.copy(isStealthModeEnabled = enabled) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to toggle stealth mode: ${e.message}") }
            }
        }
    }

    fun toggleCloudSync(enabled: Boolean) {
        _uiState.update { it.copy(isCloudSyncEnabled = enabled) }
    }

    /**
     * Sets lastSyncTime to the fixed text "Just now" and changes nothing else.
     */
    fun syncNow() {
        viewModelScope.launch {
            _uiState.update { it.copy(lastSyncTime = "Just now") }
        }
    }

    fun changePin(oldPin: String, newPin: String) {
        viewModelScope.launch {
            try {
                val success = keyManager.changePin(oldPin, newPin)
                // A false result means the current PIN was rejected. Success clears an earlier
                // error.
                _uiState.update { it.copy(error = if (success) null else "Wrong current PIN") }
            } catch (e: Exception) {
                // An exception with a null message sets error to null, the same result as a
                // successful change.
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    /**
     * Runs on the caller's thread; if lock() throws, isLoggedOut stays false.
     */
    fun logout() {
        keyManager.lock()
        _uiState.update { it.copy(isLoggedOut = true) }
    }
}
