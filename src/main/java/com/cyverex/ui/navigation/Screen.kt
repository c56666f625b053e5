package com.cyverex.ui.navigation

sealed class Screen(val route: String) {
    object Setup : Screen("setup")
    object Login : Screen("login")
    object NotesList : Screen("notes")
    object Settings : Screen("settings")

    object NoteEditor : Screen("note_editor?noteId={noteId}") {
        /** A null id opens the editor on a new note. */
        fun createRoute(noteId: String?): String =
            if (noteId == null) "note_editor" else "note_editor?noteId=$noteId"
    }
}
