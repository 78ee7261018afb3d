/*
 * Retrofit call adapter that reports successType as the body type to parse. It wraps each Call in
 * NetworkResponseCall, handing over the converter that turns error bodies into E.
 */
package com.torlavan.helbling.data.api

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class NetworkResponseAdapter<S, E>(
        private val successType: Type,
        private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
            NetworkResponseCall(call, errorBodyConverter)
}
