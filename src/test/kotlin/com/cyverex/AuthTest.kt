/*
 * Checks the PIN flow through the UI. A first launch lands on setup, and setup refuses a
 * three-digit PIN and then a mismatched confirmation before it accepts. A relaunch asks for the
 * PIN and rejects a wrong one.
 */
package com.cyverex

import org.junit.Test

class AuthTest : AppTest() {
    @Test
    fun firstLaunchShowsSetup() {
        launch()
        waitFor(text(R.string.setup_title))
    }

    @Test
    fun setupRejectsShortAndMismatchedPinsThenOpensTheNotes() {
        launch()
        waitFor(text(R.string.setup_title))
        type(text(R.string.create_pin), "123")
        type(text(R.string.confirm_pin), "123")
        click(text(R.string.save))
        waitFor(text(R.string.pin_too_short))
        type(text(R.string.create_pin), PIN)
        type(text(R.string.confirm_pin), "2469")
        click(text(R.string.save))
        waitFor(text(R.string.pin_mismatch))
        type(text(R.string.confirm_pin), PIN)
        click(text(R.string.save))
        waitFor(text(R.string.no_notes))
    }

    @Test
    fun relaunchAsksForThePinAndRefusesAWrongOne() {
        setUpPin()
        launch()
        waitFor(text(R.string.enter_pin))
        type(text(R.string.enter_pin), "1111")
        // The unlock button is found by its content description, which is the same enter_pin text
        // that labels the field.
        clickIcon(text(R.string.enter_pin))
        waitFor(text(R.string.wrong_pin))
        type(text(R.string.enter_pin), PIN)
        clickIcon(text(R.string.enter_pin))
        waitFor(text(R.string.no_notes))
    }
}
