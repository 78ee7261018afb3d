/*
 * Sets an HTTP Basic Authorization header on every request that passes through, built from
 * App.configuration's username and password, which are read again on each call.
 */
package com.torlavan.helbling.data.api

import com.torlavan.helbling.App

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Authorization", Credentials.basic(App.configuration.username, App.configuration.password))
            .build()
    )
}
