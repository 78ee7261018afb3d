/*
 * Four call outcomes: a parsed success body, an error body with its HTTP code, a network
 * IOException, or any other failure.
 */
package com.torlavan.helbling.data.api

import java.io.IOException

sealed class NetworkResponse<out T, out U> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()
    data class ApiError<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
