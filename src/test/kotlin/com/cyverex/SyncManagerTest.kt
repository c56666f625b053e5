/*
 * Builds SyncManager the way the app's dependency graph does, after putting the server address in
 * a system property under NetworkModule's key. It checks that the health check holds only while a
 * local server answers at the right base path. The property is cleared after each test so it
 * cannot leak into others.
 */
package com.cyverex

import androidx.test.core.app.ApplicationProvider
import com.cyverex.data.remote.SyncManager
import com.cyverex.data.remote.SyncManager_Factory
import com.cyverex.di.NetworkModule
import com.cyverex.stubs.SyncServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {
    /** Built as the app builds it, against the server that the setting names. */
    private fun syncManager(serverUrl: String): SyncManager {
        System.setProperty(NetworkModule.SERVER_URL_PROPERTY, serverUrl)
        return SyncManager_Factory.newInstance(ApplicationProvider.getApplicationContext(), NetworkModule.provideApiService())
    }

    @After
    fun clearSetting() {
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun healthyOnlyWhileTheServerAnswersOk() = runBlocking<Unit> {
        val server = SyncServerStandIn(0)
        try {
            assertTrue(syncManager(server.baseUrl()).checkServerHealth())
            assertFalse(syncManager(server.baseUrl() + "elsewhere/").checkServerHealth())
        } finally {
            server.stop()
        }
        // Once stopped, the same address must report unhealthy rather than throw.
        assertFalse(syncManager(server.baseUrl()).checkServerHealth())
    }
}
