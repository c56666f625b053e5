package com.cyverex

import org.junit.Test

class AuthTest : AppTest() {
    @Test
    fun firstLaunchShowsSetup() {
        launch()
        waitFor(text(R.string.setup_title))
    }
}
