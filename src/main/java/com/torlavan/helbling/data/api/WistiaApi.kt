/*
 * Retrofit suspend endpoints, relative to the base URL, that fetch one media's info and its
 * caption list by media id.
 */
package com.torlavan.helbling.data.api

import com.torlavan.helbling.data.json.WistiaCaption
import com.torlavan.helbling.data.json.WistiaMediaInfo

import retrofit2.http.GET
import retrofit2.http.Path

interface WistiaApi {
    @GET("medias/{mediaId}.json")
    suspend fun getMediaInfo(@Path("mediaId") mediaId: String): WistiaMediaInfo

    @GET("medias/{mediaId}/captions.json")
    suspend fun getCaptions(@Path("mediaId") mediaId: String): List<WistiaCaption>
}
