/*
 * Retrofit call-adapter factory that accepts only service methods returning
 * Call<NetworkResponse<S, E>>; for any other return type it returns null, so Retrofit asks the
 * next factory.
 */
package com.torlavan.helbling.data.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        // Type argument 1 of NetworkResponse is the error type E, which the next registered body
        // converter handles; argument 0 is the success type S.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, getParameterUpperBound(1, responseType), annotations)
        return NetworkResponseAdapter<Any, Any>(getParameterUpperBound(0, responseType), errorBodyConverter)
    }
}
