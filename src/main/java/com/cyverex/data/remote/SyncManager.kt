/*
 * Checks backend health through the injected ApiService and reduces the outcome to a single
 * Boolean.
 */
package com.cyverex.data.remote

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sync manager
 */
@Singleton
class SyncManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService
) {
    
    /**
     * Check server health
     */
    suspend fun checkServerHealth(): Boolean {
        return try {
            val response = apiService.healthCheck()
            // Needs an HTTP success and a body status of "ok"; a null body compares unequal,
            // giving false.
            response.isSuccessful && response.body()?.status == "ok"
        } catch (e: Exception) {
            // Thrown exceptions also yield false rather than propagating.
            false
        }
    }
}
