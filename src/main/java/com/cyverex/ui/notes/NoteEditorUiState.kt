package com.cyverex.ui.notes

/**
 * The note being edited; isExistingNote is false for a new one. isDone asks the screen to go back.
 */
data class NoteEditorUiState(
    val title: String = "",
    val content: String = "",
    val colorIndex: Int = 0,
    val folderId: String? = null,
    val isExistingNote: Boolean = false,
    val isDone: Boolean = false
)
