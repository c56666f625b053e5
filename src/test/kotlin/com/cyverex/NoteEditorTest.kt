/*
 * Drives the note editor end to end. One test creates a note with a colour and a folder, then
 * reads the stored row to see that the title and content are not kept as typed. The other test
 * edits a note and checks that deleting needs confirmation, with cancel keeping the note.
 */
package com.cyverex

import com.cyverex.data.local.NoteDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class NoteEditorTest : AppTest() {
    @Test
    fun aNewNoteIsSavedEncryptedWithItsColourAndFolder() {
        setUpPin()
        val home = runBlocking { repository().createFolder("Home") }
        clickIcon(text(R.string.new_note))
        type(text(R.string.note_title_hint), "Door code")
        type(text(R.string.note_content_hint), "4711 then enter")
        clickIcon(text(R.string.color_teal))
        click("Home")
        click(text(R.string.save))
        // The title hint disappearing shows that the editor has closed before the list is checked.
        waitUntilGone(text(R.string.note_title_hint))
        waitFor("Door code")
        waitFor("4711 then enter")
        val stored = runBlocking {
            val id = repository().getAllNotes().first().single().id
            repository().privateField<NoteDao>("noteDao").getNoteById(id)!!
        }
        assertEquals(5, stored.colorIndex)
        assertEquals(home.id, stored.folderId)
        // The DAO row bypasses the repository's decryption, so its title and content must not
        // contain the typed words.
        assertFalse(stored.title.contains("Door") || stored.content.contains("4711"))
    }

    @Test
    fun aNoteIsEditedThenDeletedOnlyOnceConfirmed() {
        setUpPin()
        runBlocking { repository().createNote("Draft", "first words") }
        waitFor("Draft")
        click("Draft")
        waitFor(text(R.string.edit_note))
        type(text(R.string.note_title_hint), "Final")
        click(text(R.string.save))
        waitUntilGone(text(R.string.edit_note))
        click("Final")
        waitFor(text(R.string.edit_note))
        clickIcon(text(R.string.delete_note))
        click(text(R.string.cancel))
        waitUntilGone(text(R.string.delete_note_confirm))
        clickIcon(text(R.string.delete_note))
        click(text(R.string.delete))
        waitFor(text(R.string.no_notes))
        waitUntilGone("Final")
    }
}
