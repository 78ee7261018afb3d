/*
 * Turns a scanned or typed code into stored material. processCode rejects re-entry, then asks the
 * API what the code refers to. It stops on codes that are invalid, carry an error text, belong to
 * another product group or are already stored. Otherwise it fetches either one book or a whole
 * group tree, saves each result to Realm and preloads the cover images. The outcome is published
 * through state as loading, success or error. Nothing here sets scanCodes back to true after an
 * attempt.
 */
package com.torlavan.helbling.ui.books.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.request.ErrorResult
import coil.request.GetRequestBuilder
import coil.request.SuccessResult
import com.torlavan.helbling.App
import com.torlavan.helbling.ProductGroup
import com.torlavan.helbling.R
import com.torlavan.helbling.common.Analytics
import com.torlavan.helbling.common.CodeService
import com.torlavan.helbling.common.Event
import com.torlavan.helbling.common.IResProvider
import com.torlavan.helbling.common.execute
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.data.api.Api
import com.torlavan.helbling.data.api.NetworkResponse
import com.torlavan.helbling.data.json.BookDTO
import com.torlavan.helbling.data.json.BookDTOwithID
import com.torlavan.helbling.data.json.CombinedResponse
import com.torlavan.helbling.data.json.GroupDTO
import com.torlavan.helbling.data.json.GroupStructureDTO
import com.torlavan.helbling.data.json.StatusDto
import com.torlavan.helbling.ui.base.BaseViewModel
import io.realm.Realm
import kotlinx.coroutines.launch
import timber.log.Timber

class AddBookViewModel(val api: Api, val res: IResProvider) : BaseViewModel() {
    /**
     * Held for the whole life of the view model and closed in onCleared; processCode's coroutine
     * uses it on the viewModelScope dispatcher.
     */
    private val realm = Realm.getDefaultInstance()

    val state = MutableLiveData<State>()
    val codeInput = MutableLiveData<String>().apply { value = "" }
    val scanCodes = MutableLiveData<Boolean>().apply { value = true }

    fun processCode(input: String, source: CodeInputSource) {
        // Input is dropped silently while scanning is off or a search is loading, so repeated
        // scanner hits never start parallel searches.
        if (scanCodes.value == false) return
        if (state.value?.loading == true) return
        scanCodes.value = false
        state.value = State.loading(true)

        val type = CodeService.getCodeType(input)
        viewModelScope.launch {
            try {
                // The cast assumes a success response; any other NetworkResponse ends in the catch
                // as AddBookError.Other, as does a returnCode other than 1.
                val statusDto = (api.searchBook(input, type.apiName) as NetworkResponse.Success<StatusDto>).body
                if (statusDto.status.returnCode != 1) throw AddBookError.WrongReturnCode(statusDto.status.returnCode)

                // A null data or an empty structure list throws here and is reported as
                // AddBookError.Other.
                val groupStructure = statusDto.data!!.structure.first()
                if (statusDto.data.codeValid == false) throw AddBookError.CodeInvalidError(statusDto.data.codeValidTo)
                // localized error text, falling back to English
                val errorMessage = when (res.getString(R.string.language_key)) {
                    "de" -> groupStructure.errorDe
                    "es" -> groupStructure.errorEs
                    else -> groupStructure.errorEn
                } ?: groupStructure.errorEn
                // Any non-null text stops the flow, even though the code itself was reported as
                // valid.
                if (errorMessage != null) throw AddBookError.CodeValidNoContentError(errorMessage)

                // groupId is used as an ordinal of ProductGroup; an id past the last constant
                // falls back to MEDIA, and a null id throws.
                val prodGroup = ProductGroup.values().getOrNull(groupStructure.groupId!!) ?: ProductGroup.MEDIA
                val prodGroupName = if (prodGroup == ProductGroup.MEDIA) res.getString(R.string.media_app_name) else groupStructure.groupTitle
                // An app configured for MEDIA accepts every group, while any other configuration
                // must match the group exactly.
                if (prodGroup != App.configuration.group && App.configuration.group != ProductGroup.MEDIA) throw AddBookError.WrongProductGroupError(prodGroup, prodGroupName!!)

                // A non-blank groupUrl loads the whole group tree; otherwise the code stands for a
                // single book under statusDto.data.id.
                val groups = if (!groupStructure.groupUrl.isNullOrBlank()) {
                    val loadedGroup = (api.getGroup(groupStructure.groupUrl) as NetworkResponse.Success<GroupDTO>).body
                    val combinedResponses = mutableListOf<CombinedResponse>()
                    loadGroup(combinedResponses, loadedGroup.groupStructure.first(), statusDto)
                    combinedResponses
                } else {
                    val bookId = statusDto.data.id
                    val alreadyAdded = DB.findBook(realm, bookId.toString())
                    // Only this single-book path checks for duplicates; a stored book with a
                    // different version is fetched again.
                    if (alreadyAdded != null && alreadyAdded.version == groupStructure.version) throw AddBookError.AlreadyAddedError()

                    val loadedBook = (api.getBook(groupStructure.url!!) as NetworkResponse.Success<BookDTO>).body
                    listOf(CombinedResponse(
                        books = listOf(BookDTOwithID(id = bookId.toString(), book = loadedBook)),
                        statusDto = statusDto
                    ))
                }

                // Covers are preloaded one by one after each group is saved, so the state only
                // turns to success once every preload has returned.
                for (group in groups) {
                    DB.save(realm, group)
                    group.books.forEach {
                        preloadImage(it.book.description.image.xxxhdpi)
                    }
                }
                Timber.d("got material: %s", groups)

                state.value = State.success()
            } catch (e: Exception) {
                Timber.e(e, "error while loading material")
                Analytics.log(Event.AddMaterialErrorEvent(input, source, e))

                // Errors that are already typed pass through unchanged, and anything else is
                // wrapped so observers handle a single error type.
                val error = if (e is AddBookError) e else AddBookError.Other(e)

                state.value = State.error(error, source, input)
            }
        }
    }

    /**
     * The Coil result is only logged, so a missing cover never fails the add.
     */
    private suspend fun preloadImage(url: String) {
        Timber.d("preloading $url ...")
        val request = GetRequestBuilder(App.appContext).data(url).build()
        when (request.execute()) {
            is SuccessResult -> Timber.d("finished preloading $url")
            is ErrorResult -> Timber.w("cover preload failed")
        }
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }

    // Loads all sub-groups first, then this group's items; each group is inserted at the front of results.
    suspend fun loadGroup(results: MutableList<CombinedResponse>,
                          structure: GroupStructureDTO,
                          statusDto: StatusDto,
                          rootGroupId: String? = null) {
        // Sub-groups are passed this group's id as their root, so only the top call keeps a null
        // rootGroupId.
        for (group in structure.groups) loadGroup(results, group, statusDto, rootGroupId = structure.id)
        val books = structure.items.map { item ->
            val book = (api.getBook(item.url) as NetworkResponse.Success<BookDTO>).body
            BookDTOwithID(id = item.id, book = book)
        }
        // Adding at index 0 after the children makes a root R with sub-groups A then B end as [R,
        // B, A].
        results.add(0, CombinedResponse(groupDTO = structure, books = books, statusDto = statusDto, rootGroupId = rootGroupId))
    }

    data class State(
        val loading: Boolean,
        val success: Boolean,
        val error: AddBookError? = null,
        val source: CodeInputSource? = null,
        val input: String? = null
    ) {
        companion object {
            /**
             * loading(false) produces a state that is neither loading, success nor error.
             */
            fun success() = State(loading = false, success = true)

            fun loading(loading: Boolean) = State(loading = loading, success = false)

            fun error(error: AddBookError, source: CodeInputSource, input: String) =
                State(loading = false, success = false, error = error, source = source, input = input)
        }
    }

    /**
     * Stored in the analytics event and the error state to tell a scanned code from a typed one.
     */
    enum class CodeInputSource {
        scan, text
    }
}
