package com.cyverex.data.remote

import retrofit2.Response
import retrofit2.http.GET

interface ApiService {
    @GET("health")
    suspend fun healthCheck(): Response<HealthResponse>
}
