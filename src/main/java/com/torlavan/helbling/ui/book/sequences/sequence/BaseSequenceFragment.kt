/*
 * Chooses the fragment subclass that matches a sequence's type and, once that fragment is created,
 * finds the sequence again in the shared book view model and passes it to the fragment's own view
 * model. Only the media item id and the sequence index travel in the arguments, so `bookVm.book`
 * must already hold that media item when `onCreate` runs.
 */
package com.torlavan.helbling.ui.book.sequences.sequence

import android.os.Bundle
import com.torlavan.helbling.data.model.Sequence
import com.torlavan.helbling.data.model.SequenceType
import com.torlavan.helbling.ui.base.BaseFragment
import com.torlavan.helbling.ui.book.BookViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

abstract class BaseSequenceFragment : BaseFragment() {

    /**
     * `vm` belongs to this fragment, while `bookVm` comes from Koin's `sharedViewModel`, so it is
     * the activity-scoped instance that every sequence page shares.
     */
    val vm: SequenceViewModel by viewModel()
    val bookVm: BookViewModel by sharedViewModel()

    companion object {

        const val ARGS_MEDIAITEM_ID = "args_media_item_id"
        const val ARGS_SEQUENCE_INDEX = "args_sequence_index"

        // Only a non-null mediaItem is accepted, since `!!` throws otherwise. HTML, URL and PDF get
        // their own fragments, and every other type falls back to the multimedia one.
        fun instanceFor(sequence: Sequence, index: Int): BaseSequenceFragment {
            val args = Bundle()
            args.putString(ARGS_MEDIAITEM_ID, sequence.mediaItem!!.id)
            args.putInt(ARGS_SEQUENCE_INDEX, index)
            val fragment: BaseSequenceFragment = when (sequence.type) {
                SequenceType.HTML, SequenceType.URL -> SequenceWebviewFragment()
                SequenceType.PDF -> SequencePdfFragment()
                else -> SequenceMultimediaFragment()
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the sequence is never set, and subclasses that read `vm.sequence`
        // later depend on this step.
        arguments?.let { bundle ->
            val mediaItemId = bundle.getString(ARGS_MEDIAITEM_ID)
            // `getInt` returns 0 when the key is missing, so such a bundle points at the first
            // sequence.
            val sequenceIndex = bundle.getInt(ARGS_SEQUENCE_INDEX)
            // No media item is found when the id is absent or no id matches, and then the view
            // model is left untouched.
            val mediaItem = bookVm.book.mediaItems?.firstOrNull { it.id == mediaItemId }
            mediaItem?.sequences?.get(sequenceIndex)?.let { sequence ->
                Timber.d("imgSrc: %s, zoomable: %b", sequence.imageSource, sequence.imageZoom)
                vm.updateSequence(sequence)
            }
        }
    }
}
