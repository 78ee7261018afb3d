/*
 * Holds the sequence shown on one screen and turns it into flags and LiveData for data binding.
 * updateSequence must run before loadPdf, since loadPdf reads the lateinit sequence and would
 * throw if it was never set. loadPdf fetches the PDF through the api on viewModelScope, then
 * publishes the stream along with the loading and error state.
 */
package com.torlavan.helbling.ui.book.sequences.sequence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torlavan.helbling.data.api.Api
import com.torlavan.helbling.data.model.Sequence
import com.torlavan.helbling.ui.base.BaseViewModel

import java.io.InputStream

import kotlinx.coroutines.launch

import timber.log.Timber

class SequenceViewModel(val api: Api): BaseViewModel() {
    lateinit var sequence: Sequence

    /**
     * Each flag is true only when its field is non-blank, so blank strings count as absent.
     */
    var hasImage = false
    var hasAudio = false
    var hasVideo = false
    var hasText = false

    val imageUrl = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val pdf = MutableLiveData<InputStream>()

    fun updateSequence(sequence: Sequence){
        this.sequence = sequence

        hasImage = sequence.imageSource.isNotBlank()
        hasAudio = sequence.audioSource.isNotBlank()
        hasVideo = sequence.videoSource.isNotBlank()
        hasText = sequence.text.isNotBlank()

        this.imageUrl.value = sequence.imageSource
    }

    fun loadPdf() {
        // Set before the launch so observers see loading at once, and both branches below clear it
        // again.
        loading.value = true
        viewModelScope.launch {
            try {
                val response = api.getPdf(sequence.pdfSource)
                pdf.value = response.byteStream()
                loading.value = false
                error.value = false
            } catch (e: Exception) {
                Timber.e(e, "error while loading pdf")
                loading.value = false
                error.value = true
            }
        }
    }
}
