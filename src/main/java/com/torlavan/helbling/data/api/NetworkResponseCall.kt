/*
 * Wraps a Retrofit Call so that its callback never sees onFailure: every outcome reaches
 * onResponse as a successful Response holding a NetworkResponse. Cancellation, request, timeout
 * and state queries go straight to the wrapped call, and clone wraps a clone of it with the same
 * error converter.
 */
package com.torlavan.helbling.data.api

import java.io.IOException

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class NetworkResponseCall<S, E>(
        private val delegate: Call<S>,
        private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                // A converter exception is swallowed to null here, so an error body that cannot be
                // parsed ends up as UnknownError below.
                val errorBody = response.errorBody()?.let { error ->
                    try {
                        errorConverter.convert(error)
                    } catch (e: Exception) {
                        null
                    }
                }
                // A 2xx response with a null body, such as a 204, also ends up as UnknownError
                // with no cause.
                val result: NetworkResponse<S, E> = when {
                    response.isSuccessful && body != null -> NetworkResponse.Success(body)
                    !response.isSuccessful && errorBody != null -> NetworkResponse.ApiError(errorBody, response.code())
                    else -> NetworkResponse.UnknownError(null)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Only an IOException counts as a network error; any other throwable, such as a
                // body conversion failure, becomes UnknownError carrying it.
                val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> = throw UnsupportedOperationException()

    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isExecuted() = delegate.isExecuted

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
