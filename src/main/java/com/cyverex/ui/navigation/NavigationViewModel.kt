package com.cyverex.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyverex.security.KeyManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationViewModel @Inject constructor(
    private val keyManager: KeyManager
) : ViewModel() {

    private val _startDestination = MutableStateFlow<String?>(null)
    val startDestination: StateFlow<String?> = _startDestination

    init {
        viewModelScope.launch {
            // Opening the encrypted prefs touches the keystore and disk, so it runs off the main thread.
            val setupComplete = withContext(Dispatchers.IO) { keyManager.isSetupComplete() }
            _startDestination.value = if (setupComplete) Screen.Login.route else Screen.Setup.route
        }
    }
}
