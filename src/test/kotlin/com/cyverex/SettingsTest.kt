/*
 * Tests the settings page through the UI. Stealth mode swaps which launcher component is enabled
 * and stays on across a relaunch. Sync now replaces the never-synced text with a last-sync text. A
 * changed PIN replaces the old one after log out, and the same notes remain readable.
 */
package com.cyverex

import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsTest : AppTest() {
    private fun openSettings() {
        setUpPin()
        clickIcon(text(R.string.settings))
        waitFor(text(R.string.stealth_mode))
    }

    @Test
    fun stealthModeSwapsTheLauncherEntryForTheCalculator() {
        openSettings()
        val pm = context.packageManager
        val main = ComponentName(context, MainActivity::class.java)
        val calculator = ComponentName(context, "com.cyverex.CalculatorActivity")
        // Waits with the default timeout, since the switch need not apply the change at once. It
        // then checks that the other entry is disabled and that the launch intent points at the
        // enabled one.
        fun assertLauncher(entry: ComponentName, hidden: ComponentName) {
            compose.waitUntil { pm.getComponentEnabledSetting(entry) == COMPONENT_ENABLED_STATE_ENABLED }
            assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(hidden))
            assertEquals(entry, pm.getLaunchIntentForPackage(context.packageName)!!.component)
        }
        click(text(R.string.stealth_mode))
        assertLauncher(calculator, main)
        click(text(R.string.stealth_mode))
        assertLauncher(main, calculator)
        click(text(R.string.stealth_mode))
        assertLauncher(calculator, main)
        // This relaunch goes through the calculator entry, yet the test expects the PIN prompt,
        // and then the stealth switch must still be on.
        launch()
        waitFor(text(R.string.enter_pin))
        type(text(R.string.enter_pin), PIN)
        clickIcon(text(R.string.enter_pin))
        waitFor(text(R.string.no_notes))
        clickIcon(text(R.string.settings))
        waitFor(text(R.string.stealth_mode))
        compose.onNodeWithText(text(R.string.stealth_mode)).assertIsOn().performClick()
        assertLauncher(main, calculator)
    }

    @Test
    fun syncNowRecordsTheLastSync() {
        openSettings()
        waitFor(text(R.string.never_synced))
        click(text(R.string.cloud_sync))
        click(text(R.string.sync_now))
        // The last_sync format filled with "Just now" must appear once sync is switched on and
        // run.
        waitFor(text(R.string.last_sync, "Just now"))
    }

    @Test
    fun changedPinUnlocksTheSameNotesAfterLogOut() {
        setUpPin()
        runBlocking { repository().createNote("Vault", "kept secret") }
        clickIcon(text(R.string.settings))
        click(text(R.string.change_pin))
        // A wrong current PIN must show an error and leave the PIN unchanged. The second attempt,
        // with the right PIN, must clear that error.
        type(text(R.string.enter_pin), "0000")
        type(text(R.string.create_pin), "97531")
        click(text(R.string.save))
        waitFor("Wrong current PIN")
        click(text(R.string.change_pin))
        type(text(R.string.enter_pin), PIN)
        type(text(R.string.create_pin), "97531")
        click(text(R.string.save))
        waitUntilGone("Wrong current PIN")
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        waitFor(text(R.string.enter_pin))
        type(text(R.string.enter_pin), PIN)
        clickIcon(text(R.string.enter_pin))
        waitFor(text(R.string.wrong_pin))
        type(text(R.string.enter_pin), "97531")
        clickIcon(text(R.string.enter_pin))
        waitFor("kept secret")
    }
}
