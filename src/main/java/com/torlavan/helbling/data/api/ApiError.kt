/*
 * Error body type carrying the backend's numeric error code.
 */
package com.torlavan.helbling.data.api

class ApiError(val errorcode: Int)
