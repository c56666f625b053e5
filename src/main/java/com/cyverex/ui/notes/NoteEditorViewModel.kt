package com.cyverex.ui.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyverex.data.repository.NotesRepository
import com.cyverex.domain.model.Folder
import com.cyverex.domain.model.Note
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NoteEditorViewModel @Inject constructor(
    private val repository: NotesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NoteEditorUiState())
    val uiState: StateFlow<NoteEditorUiState> = _uiState

    val folders: StateFlow<List<Folder>> =
        repository.getAllFolders().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The loaded note, kept so that saving updates a copy of it. */
    private var note: Note? = null
    private var loadedId: String? = null

    fun loadNote(id: String) {
        if (loadedId == id) return
        loadedId = id
        viewModelScope.launch {
            val loaded = repository.getNoteById(id) ?: return@launch
            note = loaded
            _uiState.value = NoteEditorUiState(loaded.title, loaded.content, loaded.colorIndex, loaded.folderId, true)
        }
    }

    fun onTitleChange(title: String) = _uiState.update { it.copy(title = title) }

    fun onContentChange(content: String) = _uiState.update { it.copy(content = content) }

    fun onColorChange(colorIndex: Int) = _uiState.update { it.copy(colorIndex = colorIndex) }

    fun onFolderChange(folderId: String?) = _uiState.update { it.copy(folderId = folderId) }

    fun save() {
        val state = _uiState.value
        viewModelScope.launch {
            val existing = note
            if (existing == null) {
                repository.createNote(state.title, state.content, state.colorIndex, state.folderId)
            } else {
                repository.updateNote(
                    existing.copy(title = state.title, content = state.content,
                        colorIndex = state.colorIndex, folderId = state.folderId)
                )
            }
            _uiState.update { it.copy(isDone = true) }
        }
    }

    fun delete() {
        val existing = note ?: return
        viewModelScope.launch {
            repository.deleteNote(existing.id)
            _uiState.update { it.copy(isDone = true) }
        }
    }
}
