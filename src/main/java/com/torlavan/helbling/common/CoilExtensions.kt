package com.torlavan.helbling.common

import coil.Coil
import coil.request.GetRequest
import coil.request.LoadRequest
import coil.request.RequestResult

/**
 * Executes a coil load request in the background
 */
fun LoadRequest.execute() {
	// Uses the loader from Coil.imageLoader for this request's context; nothing is returned to the
	// caller.
	Coil.imageLoader(context).execute(this)
}

/**
 * Executes a coil get request within a coroutine
 */
suspend fun GetRequest.execute(): RequestResult {
	// Suspends the caller until the loader finishes, then hands back its result.
	return Coil.imageLoader(context).execute(this)
}
