/*
 * Draws the settings page from the view model's single UI state: three switches, the last sync
 * time, a sync button, PIN change and log out. Every action goes to the view model, and the page
 * only reacts to the state that comes back. That includes the logged-out flag, which hands control
 * to the caller's onLoggedOut. The PIN change dialog keeps its two entries locally and sends both
 * in one changePin call.
 */
package com.cyverex.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyverex.R
import com.cyverex.ui.auth.PinField

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onLoggedOut: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    var showChangePin by remember { mutableStateOf(false) }

    // Keyed on the flag, so onLoggedOut fires once when it turns true and not on every
    // recomposition. A change back to false reruns the effect, which then does nothing.
    LaunchedEffect(uiState.isLoggedOut) {
        if (uiState.isLoggedOut) onLoggedOut()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            // Only the biometric switch can be greyed out, when biometrics are reported
            // unavailable; the other two switches here are passed enabled = true.
            SettingSwitch(stringResource(R.string.enable_biometric), null, uiState.isBiometricEnabled,
                uiState.isBiometricAvailable, viewModel::toggleBiometric)
            SettingSwitch(stringResource(R.string.stealth_mode), stringResource(R.string.stealth_mode_desc),
                uiState.isStealthModeEnabled, true, viewModel::toggleStealthMode)
            SettingSwitch(stringResource(R.string.cloud_sync), stringResource(R.string.enable_sync),
                uiState.isCloudSyncEnabled, true, viewModel::toggleCloudSync)
            // A null lastSyncTime shows the never-synced text; any other value is put into the
            // last_sync format string.
            Text(uiState.lastSyncTime?.let { stringResource(R.string.last_sync, it) } ?: stringResource(R.string.never_synced))
            OutlinedButton(onClick = viewModel::syncNow, enabled = uiState.isCloudSyncEnabled) {
                Text(stringResource(R.string.sync_now))
            }
            OutlinedButton(onClick = { showChangePin = true }) { Text(stringResource(R.string.change_pin)) }
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(onClick = viewModel::logout) { Text("Log out") }
        }
    }

    // The PIN entries are remembered inside this branch, so closing the dialog discards them and
    // the next opening starts with empty fields.
    if (showChangePin) {
        var currentPin by remember { mutableStateOf("") }
        var newPin by remember { mutableStateOf("") }
        // Save closes the dialog straight after calling changePin, without waiting for the
        // outcome; a failure reaches the page only through uiState.error.
        AlertDialog(
            onDismissRequest = { showChangePin = false },
            title = { Text(stringResource(R.string.change_pin)) },
            text = {
                Column {
                    PinField(currentPin, { currentPin = it }, stringResource(R.string.enter_pin))
                    PinField(newPin, { newPin = it }, stringResource(R.string.create_pin))
                }
            },
            confirmButton = {
                TextButton(onClick = { viewModel.changePin(currentPin, newPin); showChangePin = false }) {
                    Text(stringResource(R.string.save))
                }
            },
            dismissButton = {
                TextButton(onClick = { showChangePin = false }) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
}

/**
 * The whole row is the toggle target, with the switch role, so a tap anywhere on it calls onChange
 * with the flipped value. The Switch gets onCheckedChange = null, so it only shows the state and
 * the tap is handled once.
 */
@Composable
private fun SettingSwitch(title: String, description: String?, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, enabled, Role.Switch, onChange).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes all the leftover width, which pushes the switch to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title)
            description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        Switch(checked, onCheckedChange = null, enabled = enabled)
    }
}
