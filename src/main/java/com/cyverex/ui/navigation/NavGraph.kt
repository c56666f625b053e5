/*
 * Builds the app's navigation graph once the view model has chosen a start destination, and
 * renders nothing before then. The setup and login screens both lead to the notes list and remove
 * themselves from the back stack on the way. From the notes list, the user can open the note
 * editor, with or without a note id, or open settings. The editor and settings screens receive the
 * nav controller so they can navigate onward.
 */
package com.cyverex.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.cyverex.ui.auth.LoginScreen
import com.cyverex.ui.auth.SetupScreen
import com.cyverex.ui.notes.NotesListScreen

@Composable
fun CyveRexNavHost(
    viewModel: NavigationViewModel = hiltViewModel(),
) {
    val navController = rememberNavController()
    // The value stays null until the view model resolves it, and collectAsState recomposes this
    // host when it changes.
    val startDestination by viewModel.startDestination.collectAsState()

    // Nothing is shown until the start destination has been resolved.
    startDestination?.let { start ->
        NavHost(navController = navController, startDestination = start) {
            composable(Screen.Setup.route) {
                SetupScreen(
                    onSetupComplete = {
                        navController.navigate(Screen.NotesList.route) {
                            // Inclusive popUpTo removes setup from the back stack, so pressing
                            // back on the notes list does not reopen setup.
                            popUpTo(Screen.Setup.route) { inclusive = true }
                        }
                    },
                )
            }
            composable(Screen.Login.route) {
                LoginScreen(
                    onLoginSuccess = {
                        navController.navigate(Screen.NotesList.route) {
                            // As with setup, login is removed from the back stack after a
                            // successful login, so back does not return to it.
                            popUpTo(Screen.Login.route) { inclusive = true }
                        }
                    },
                )
            }
            composable(Screen.NotesList.route) {
                NotesListScreen(
                    onNoteClick = { noteId: String ->
                        navController.navigate(Screen.NoteEditor.createRoute(noteId))
                    },
                    onNewNote = {
                        navController.navigate(Screen.NoteEditor.createRoute(null))
                    },
                    onSettingsClick = {
                        navController.navigate(Screen.Settings.route)
                    },
                )
            }
            composable(
                route = Screen.NoteEditor.route,
                arguments = listOf(
                    navArgument("noteId") { type = NavType.StringType; defaultValue = "" },
                ),
            ) {
                noteEditorContent(navController)
            }
            composable(Screen.Settings.route) {
                settingsContent(navController)
            }
        }
    }
}
