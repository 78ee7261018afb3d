/*
 * Background worker that checks every stored book for updates. It groups books by how they were
 * opened (ISBN, code or database id) with their versions and sends one update request tagged with
 * the device's Android ID. For each material the server returns, it deletes books that are no
 * longer available, records validity and expiry, and refetches book content. One Realm instance is
 * opened at the start, shared with handleResponse, and closed on every return path.
 */
package com.torlavan.helbling.service

import android.content.Context
import android.provider.Settings

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.torlavan.helbling.common.BookEventBus
import com.torlavan.helbling.common.CodeService
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.data.api.Api
import com.torlavan.helbling.data.api.ApiErrorCodes
import com.torlavan.helbling.data.api.NetworkResponse
import com.torlavan.helbling.data.json.UpdateMaterial
import com.torlavan.helbling.data.json.UpdatesRequest
import com.torlavan.helbling.data.json.UpdatesResponse
import com.torlavan.helbling.data.model.CodeType

import io.realm.Realm

import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class Updater(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams), KoinComponent {
  override suspend fun doWork(): Result {
    Timber.d("got work assignment")

    val api: Api by inject()

    val realm = Realm.getDefaultInstance()
    val books = DB.getBooks(realm)

    val isbns = ArrayList<UpdateMaterial>()
    val codes = ArrayList<UpdateMaterial>()
    val dbids = ArrayList<UpdateMaterial>()

    for (book in books) {
      val usedCode = book.usedCode
      // A book with no used code falls back to CodeType.ID, so it is sent by its database id
      // instead.
      val codeType = usedCode?.let(CodeService::getCodeType) ?: CodeType.ID

      when (codeType) {
        CodeType.ISBN -> {
          val material = UpdateMaterial(
              isbn = requireNotNull(usedCode),
              version = book.version
          )

          isbns.add(material)
        }
        CodeType.CODE -> {
          val material = UpdateMaterial(
              code = requireNotNull(usedCode),
              version = book.version
          )

          codes.add(material)
        }
        CodeType.ID -> {
          val material = UpdateMaterial(
              dbid = book.id,
              version = book.version
          )

          dbids.add(material)
        }

        else -> {
          // do nothing
        }
      }
    }

    // An empty library means there is nothing to send, so the run succeeds without a network call.
    if (isbns.isEmpty() && codes.isEmpty() && dbids.isEmpty()) {
      realm.close()
      return Result.success()
    }

    val androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown-device-id"

    val response = runBlocking {
      api.getUpdates(
          UpdatesRequest(
              isbns = isbns,
              codes = codes,
              dbids = dbids,
              installation = androidId
          )
      )
    }

    if (response is NetworkResponse.Success) {
      val body = response.body

      Timber.d("got response: $body")

      handleResponse(api, realm, body.data)
    }
    // Nothing below reads the store.
    realm.close()

    // Any of the three error kinds fails the whole run. A successful response always ends in
    // success, even if single book updates failed inside handleResponse.
    if (response is NetworkResponse.ApiError) {
      Timber.e("update request failed")
      return Result.failure()
    }

    if (response is NetworkResponse.NetworkError) {
      Timber.e(response.error, "update request failed")
      return Result.failure()
    }

    if (response is NetworkResponse.UnknownError) {
      Timber.e(response.error, "update request failed")
      return Result.failure()
    }

    return Result.success()
  }

  private fun handleResponse(api: Api, realm: Realm, data: UpdatesResponse.UpdateData) {
    // A null list from the server adds nothing. Every material is matched to a stored book by its
    // dbid, whichever list it came from.
    val toUpdate = emptyList<UpdatesResponse.Material>() + (data.isbns ?: emptyList()) + (data.codes
        ?: emptyList()) + (data.dbids ?: emptyList())

    for (material in toUpdate) {
      try {
        val id = "${material.dbid}"
        // If the book is missing, this throws, and the catch below skips only this material.
        val book = DB.findBook(realm, id)!!

        if (ApiErrorCodes.bookNoLongerAvailable(material.returnCode)) {
          Timber.w("book is no longer available, deleting...")

          // The deletion event is published before the book is removed from the store.
          BookEventBus.onBookDeleted(id)
          DB.deleteBook(realm, id)
          continue
        }

        val wasValid = book.valid

        realm.executeTransaction {
          Timber.d("updating codeValid info for book ${book.id}")

          // A missing codeValid counts as valid, and a blank validTo is stored as null.
          book.valid = material.codeValid ?: true
          book.validTo = if (material.codeValidTo.isNullOrBlank()) null else material.codeValidTo
        }

        // wasValid was read before the transaction, so the event fires only when a book goes from
        // valid to invalid.
        if (!book.valid && wasValid) {
          // book was valid before this update and is not anymore
          BookEventBus.onBookDeactivated(book.id)
        }

        // A failed content fetch is only logged. The validity change above is already committed.
        val bookResponse = runBlocking { api.getBook(material.url) }

        if (bookResponse is NetworkResponse.Success) {
          val bookData = bookResponse.body

          DB.update(realm, id, bookData, material)
        }

        if (bookResponse is NetworkResponse.ApiError) {
          Timber.e("error fetching book")
        }

        if (bookResponse is NetworkResponse.NetworkError) {
          Timber.e(bookResponse.error, "error fetching book")
        }

        if (bookResponse is NetworkResponse.UnknownError) {
          Timber.e(bookResponse.error, "error fetching book")
        }
      } catch (e: Throwable) {
        Timber.e(e, "error updating book (id: $material)")
      }
    }
  }
}
