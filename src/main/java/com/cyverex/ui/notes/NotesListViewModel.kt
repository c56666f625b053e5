/*
 * Keeps the notes list's screen state. A search text and a folder choice, both written by the UI,
 * are combined and switched to one repository flow. The latest list from that flow is held as a
 * StateFlow next to the folder list. Both state flows start at once in the view model's scope and
 * give an empty list until the repository first emits. Folder creation runs in that scope, and the
 * caller does not wait for it.
 */
package com.cyverex.ui.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyverex.data.repository.NotesRepository
import com.cyverex.domain.model.Folder
import com.cyverex.domain.model.Note
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class NotesListViewModel @Inject constructor(
    private val repository: NotesRepository
) : ViewModel() {

    val searchQuery = MutableStateFlow("")

    /** null: all notes; NO_FOLDER: notes in no folder; else a folder id. */
    val selectedFolderId = MutableStateFlow<String?>(null)

    val folders: StateFlow<List<Folder>> =
        repository.getAllFolders().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** A query searches every note; without one, the folder choice picks the list. */
    val notes: StateFlow<List<Note>> = combine(searchQuery, selectedFolderId) { query, folderId -> query to folderId }
        .flatMapLatest { (query, folderId) ->
            when {
                // A non-blank query beats the folder choice. flatMapLatest drops the previous
                // repository flow on each change, so typing "a" then "ab" leaves only the "ab"
                // search collected.
                query.isNotBlank() -> repository.searchNotes(query)
                folderId == null -> repository.getAllNotes()
                folderId == NO_FOLDER -> repository.getNotesWithoutFolder()
                else -> repository.getNotesByFolder(folderId)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun createFolder(name: String) {
        viewModelScope.launch { repository.createFolder(name) }
    }

    companion object {
        const val NO_FOLDER = ""
    }
}
