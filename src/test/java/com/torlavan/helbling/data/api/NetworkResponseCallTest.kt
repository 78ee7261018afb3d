/*
 * Runs one real call through the app's Api for each NetworkResponse outcome. A known code gives
 * Success with the parsed body, an unknown code gives ApiError with the HTTP status and the error
 * body's code, an unreachable port gives NetworkError, and a body of the wrong shape gives
 * UnknownError with the Moshi exception.
 */
package com.torlavan.helbling.data.api

import com.squareup.moshi.JsonDataException
import com.torlavan.helbling.AppRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** The app's Api (Retrofit, NetworkResponseAdapterFactory, RequestInterceptor, Moshi) against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class NetworkResponseCallTest {

    @After
    fun stop() = AppRunner.stop()

    @Test
    fun fourOutcomes() = runBlocking {
        // The value is discarded. The property is read only so that what getting it sets up is in
        // place before Api is taken from Koin.
        AppRunner.apiHost
        val api = GlobalContext.get().get<Api>()

        val found = api.searchBook("9783990901014", "isbn") as NetworkResponse.Success
        assertEquals(4101, found.body.data!!.id)
        assertEquals("9783990901014", found.body.status.input!!.materialCode)
        val bookUrl = found.body.data!!.structure.first().url!!
        assertTrue(bookUrl.endsWith("/\$.php/structure/book-4101.json"))

        val unknown = api.searchBook("9780306406157", "isbn") as NetworkResponse.ApiError
        assertEquals(404, unknown.code)
        assertEquals(ApiErrorCodes.ERROR_ISBN_NOT_FOUND, unknown.body.errorcode)

        // Port 0 binds a free port, and closing the socket at once leaves a port that nothing
        // listens on, so the connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertTrue(api.getBook("http://localhost:$closedPort/book.json") is NetworkResponse.NetworkError)

        // a group's structure is not a book
        val wrongBody = api.getBook(bookUrl.replace("book-4101", "group-4200")) as NetworkResponse.UnknownError
        assertTrue(wrongBody.error is JsonDataException)
    }
}
