/*
 * Base for book screens that share one BookViewModel with their host activity and with each other.
 * setupToolbar hands the layout's toolbar to BookActivity.setToolbar when the host is a
 * BookActivity, and otherwise to setSupportActionBar on any BaseActivity. setColor decides the
 * target color from the view model's override and header state. setColorAnimated then applies that
 * color to the status bar and the action bar, so the host must be a BookActivity whenever setColor
 * is called.
 */
package com.torlavan.helbling.ui.book

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.torlavan.helbling.R
import com.torlavan.helbling.ui.base.BaseActivity
import com.torlavan.helbling.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BookBaseFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so every fragment of the
     * book sees the same state.
     */
    val bookVm: BookViewModel by sharedViewModel()

    override fun setupToolbar() {
        view?.findViewById<Toolbar>(R.id.toolbar)?.let {
            (activity as? BookActivity)?.apply {
                setToolbar(it)
            } ?: (activity as? BaseActivity)?.apply {
                setSupportActionBar(it)
            }
        }
    }

    fun setColor(
        color: Int?,
        force: Boolean = false /* set color even if header is expanded */
    ) {
        // A value of -1 means no override. Otherwise it is a color resource id, and it takes
        // priority over both color and force.
        if (bookVm.toolbarOverrideColor != -1) {
            setColorAnimated(ContextCompat.getColor(requireContext(), bookVm.toolbarOverrideColor))
        } else {
            // With no override, a null color leaves the bars unchanged.
            color ?: return
            // For example, with showHeader true and force false the bars go transparent. With
            // force true they take the given color.
            setColorAnimated(if (bookVm.showHeader && !force) Color.TRANSPARENT else color)
        }
    }

    private fun setColorAnimated(colorTo: Int) {
        val activity = (activity as BookActivity)
        val window = activity.window

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Fades over 400 ms from the current status bar color, writing each interpolated value
            // to both the status bar and the action bar. Below Lollipop the status bar color
            // cannot be set, so only the action bar changes, and it changes at once.
            ValueAnimator.ofObject(ArgbEvaluator(), window.statusBarColor, colorTo)
                .apply {
                    addUpdateListener {
                        val color = it.animatedValue as Int
                        window.statusBarColor = color
                        activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
                    }
                    duration = 400
                }
                .start()
        } else {
            activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(colorTo))
        }
    }
}
