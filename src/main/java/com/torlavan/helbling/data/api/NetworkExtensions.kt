/*
 * Chainable callbacks on NetworkResponse, each returning its receiver. onError receives the HTTP
 * code with a null throwable for API errors, and a null code with the throwable for network or
 * unknown errors.
 */
package com.torlavan.helbling.data.api

typealias SuccessHandler<T> = (T) -> Unit
typealias ErrorHandler = (httpCode: Int?, exception: Throwable?) -> Unit

inline fun <T, U> NetworkResponse<T, U>.onSuccess(action: SuccessHandler<T>): NetworkResponse<T, U> {
    if (this is NetworkResponse.Success)
        action(this.body)
    return this
}

inline fun <T, U> NetworkResponse<T, U>.onError(action: ErrorHandler): NetworkResponse<T, U> {
    if (this is NetworkResponse.ApiError)
        action(this.code, null)
    if (this is NetworkResponse.NetworkError)
        action(null, this.error)
    if (this is NetworkResponse.UnknownError)
        action(null, this.error)
    return this
}
