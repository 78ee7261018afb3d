/*
 * Retrofit service for the content backend. Every call except getPdf returns a NetworkResponse
 * whose error body type is ApiError. getPdf returns the raw ResponseBody.
 */
package com.torlavan.helbling.data.api

import com.torlavan.helbling.data.json.BookDTO
import com.torlavan.helbling.data.json.GroupDTO
import com.torlavan.helbling.data.json.StatusDto
import com.torlavan.helbling.data.json.UpdatesRequest
import com.torlavan.helbling.data.json.UpdatesResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface Api {
    @POST("material-codes-update-infos")
    suspend fun getUpdates(@Body request: UpdatesRequest): NetworkResponse<UpdatesResponse, ApiError>

    /**
     * The full URL is supplied at call time, so the group and book endpoints need not sit under
     * the base URL.
     */
    @GET
    suspend fun getGroup(@Url url: String): NetworkResponse<GroupDTO, ApiError>

    @GET
    suspend fun getBook(@Url url: String): NetworkResponse<BookDTO, ApiError>

    @GET("get-material-code-info/{type}/{input}")
    suspend fun searchBook(
        @Path("input") isbn: String,
        @Path("type") type: String
    ): NetworkResponse<StatusDto, ApiError>

    @GET
    suspend fun getPdf(@Url pdfUrl: String): ResponseBody
}
