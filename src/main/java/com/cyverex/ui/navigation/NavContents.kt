package com.cyverex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.cyverex.ui.notes.NoteEditorScreen
import com.cyverex.ui.settings.SettingsScreen

/** The editor for the route's noteId; an empty id opens a new note. */
@Composable
fun noteEditorContent(navController: NavController) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    NoteEditorScreen(
        noteId = entry.arguments?.getString("noteId")?.ifEmpty { null },
        onBack = { navController.popBackStack() },
    )
}

@Composable
fun settingsContent(navController: NavController) {
    SettingsScreen(
        onBack = { navController.popBackStack() },
        onLoggedOut = {
            // Logging out clears the whole back stack, so Back cannot reach unlocked screens.
            navController.navigate(Screen.Login.route) {
                popUpTo(navController.graph.id) { inclusive = true }
            }
        },
    )
}
