package com.torlavan.helbling.data.api

import com.torlavan.helbling.data.json.JwPlayerResponse

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The mediaId is URL-encoded into a single path segment under media/.
 */
interface JwPlayerApi {
    // get video data required for playback
    @GET("media/{mediaId}")
    suspend fun getMediaInfo(@Path("mediaId") mediaId: String): JwPlayerResponse
}
