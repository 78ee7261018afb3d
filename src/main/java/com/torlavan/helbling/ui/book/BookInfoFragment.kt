/*
 * Shows the book held in the shared view model through data binding and offers a confirmed delete
 * and a support link. It tints the bars with the book's color even while the header is shown. The
 * cover image is loaded with Coil, and the info card is reshaped to the image's aspect ratio
 * before the bitmap is shown. Delete goes to the view model and then closes the host activity.
 */
package com.torlavan.helbling.ui.book

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import coil.request.LoadRequestBuilder
import coil.target.Target
import com.torlavan.helbling.R
import com.torlavan.helbling.common.execute
import com.torlavan.helbling.databinding.FragmentBookInfoBinding
import com.torlavan.helbling.ui.SupportActivity
import com.torlavan.helbling.ui.common.Util
import timber.log.Timber

class BookInfoFragment : BookBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = DataBindingUtil.inflate<FragmentBookInfoBinding>(
        inflater, R.layout.fragment_book_info, container, false
    ).apply {
        vm = bookVm
        // Lets LiveData-backed binding expressions refresh while this fragment's lifecycle is
        // active.
        lifecycleOwner = this@BookInfoFragment

    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Deletion only runs from the dialog's positive button. Cancel just dismisses it.
        requireView().findViewById<Button>(R.id.delete_btn).setOnClickListener { view ->
            view.context.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.delete_are_you_sure)
                    .setPositiveButton(R.string.delete) { _, _ -> delete() }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
            }
        }

        requireView().findViewById<Button>(R.id.support_btn).setOnClickListener {
            // The support link is built from the book's usedCode.
            SupportActivity.launch(
                requireContext(),
                Util.getSupportLink(requireContext(), bookVm.book.usedCode)
            )
        }

        // force is true, so the book's color shows even when the header is visible, unless the
        // view model sets an override color.
        setColor(bookVm.book.viewColor(), true)

        loadImage()
    }

    private fun loadImage() {
            LoadRequestBuilder(requireContext())
                .data(bookVm.book.imagePath)
                .target(object : Target {
                    override fun onStart(placeholder: Drawable?) {}

                    // Expects a BitmapDrawable. The constraint ratio string is width:height, so a
                    // 600x900 image gives "600:900". The layout's current constraints are cloned,
                    // only the card's ratio is changed, and the result is applied back before the
                    // bitmap is set.
                    override fun onSuccess(result: Drawable) {
                        (result as BitmapDrawable).bitmap.let {
                            val ratio = String.format("%d:%d", it.width, it.height)
                            Timber.d("image ratio: $ratio")
                            val set = ConstraintSet()
                            requireView().findViewById<ConstraintLayout>(R.id.book_info_cl).let { layout ->
                                set.clone(layout)
                                set.setDimensionRatio(
                                    requireView().findViewById<CardView>(R.id.book_info_card).id,
                                    ratio
                                )
                                set.applyTo(layout)
                            }
                            requireView().findViewById<ImageView>(R.id.book_iv).setImageBitmap(it)
                        }
                    }

                    // Start and error callbacks do nothing, so on failure the image view keeps
                    // whatever it showed before.
                    override fun onError(error: Drawable?) {}
                })
                .build()
                .execute()
    }

    /**
     * Finishing the host activity leaves the book screens after deleteBook has been called.
     */
    internal fun delete() {
        bookVm.deleteBook()
        activity?.finish()
    }
}
