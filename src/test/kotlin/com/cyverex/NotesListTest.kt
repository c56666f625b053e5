/*
 * Checks the notes list. An upper-case search matches lower-case note content and hides the other
 * note. Choosing a folder, no folder or all notes changes which seeded notes are shown.
 */
package com.cyverex

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test

class NotesListTest : AppTest() {
    @Test
    fun showsTheNotesAndSearchFiltersThem() {
        setUpPin()
        runBlocking {
            repository().createNote("Groceries", "milk and bread")
            repository().createNote("Ideas", "a rocket garden")
        }
        waitFor("Groceries")
        waitFor("Ideas")
        type(text(R.string.search_notes), "ROCKET")
        waitUntilGone("Groceries")
        waitFor("Ideas")
    }

    @Test
    fun aNewFolderFiltersTheList() {
        setUpPin()
        click(text(R.string.add_folder))
        type(text(R.string.folder_name), "Work")
        click(text(R.string.save))
        waitFor("Work")
        runBlocking {
            // single() relies on the folder just added through the UI being the only one.
            val work = repository().getAllFolders().first().single()
            repository().createNote("Report", "quarterly", folderId = work.id)
            repository().createNote("Shopping", "eggs")
        }
        waitFor("Report")
        click("Work")
        waitUntilGone("Shopping")
        waitFor("Report")
        // "No folder" lists only notes without a folder, so Report goes and Shopping shows.
        click(text(R.string.no_folder))
        waitUntilGone("Report")
        waitFor("Shopping")
        click(text(R.string.all_notes))
        waitFor("Report")
        waitFor("Shopping")
    }
}
