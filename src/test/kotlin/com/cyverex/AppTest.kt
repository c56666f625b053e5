/*
 * Base class for the app's Robolectric tests. Each test opens the real app through its launch
 * intent, finds nodes by visible text or content description, and waits up to ten seconds for a
 * text to appear or vanish. setUpPin takes a fresh install to the empty notes list. repository()
 * then reaches the running app's NotesRepository by reflection, so tests can seed or inspect data
 * behind the UI.
 */
package com.cyverex

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.cyverex.data.repository.NotesRepository
import com.cyverex.ui.notes.NotesListViewModel
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as the launcher does (CyveRexApp and the launcher entry of the manifest) and drives
 * its screens by their texts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    val context: Context get() = ApplicationProvider.getApplicationContext()
    private var scenario: ActivityScenario<Activity>? = null

    @After
    fun closeApp() {
        scenario?.close()
    }

    fun launch() {
        // Closing the previous scenario first lets a test relaunch, for example to reach the PIN
        // prompt again. The intent comes from the package manager, so it follows whichever
        // launcher entry is currently enabled.
        scenario?.close()
        scenario = ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

    fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    fun waitUntilGone(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
    }

    fun type(label: String, value: String) = compose.onNodeWithText(label).performTextReplacement(value)

    fun click(text: String) = compose.onNodeWithText(text).performClick()

    fun clickIcon(description: String) = compose.onNodeWithContentDescription(description).performClick()

    /** First launch: creates the PIN and waits for the notes list. */
    fun setUpPin(pin: String = PIN) {
        launch()
        waitFor(text(R.string.setup_title))
        type(text(R.string.create_pin), pin)
        type(text(R.string.confirm_pin), pin)
        click(text(R.string.save))
        waitFor(text(R.string.no_notes))
    }

    /** The repository of the app's own graph, held by a view model that Hilt's factory built. */
    fun repository(): NotesRepository {
        lateinit var viewModel: NotesListViewModel
        // Needs launch() to have run; otherwise scenario!! throws.
        scenario!!.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[NotesListViewModel::class.java] }
        return viewModel.privateField("repository")
    }

    companion object {
        const val PIN = "2468"

        @Suppress("UNCHECKED_CAST")
        fun <T> Any.privateField(name: String): T =
            javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
    }
}
