/*
 * Fragment base that inflates the layout from getLayoutId and installs any view with id `toolbar`
 * as the support action bar of its host. It also logs a screen view on every resume. Subclasses
 * must override either getLayoutId or onCreateView. The title helpers do nothing when the host is
 * not a BaseActivity or has no action bar.
 */
package com.torlavan.helbling.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.torlavan.helbling.R
import com.torlavan.helbling.common.Analytics

import timber.log.Timber

abstract class BaseFragment: Fragment() {

    /**
     * This default throws, so a subclass that overrides neither method fails when its view is
     * created.
     */
    open fun getLayoutId(): Int {
        throw IllegalStateException("overwrite either getLayoutId or onCreateView")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once the fragment's view exists, because setupToolbar searches that view for the
        // toolbar.
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()

        trackScreenView()
    }

    open fun setupToolbar() {
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)

        toolbar?.let {
            (activity as? BaseActivity)?.setSupportActionBar(it)
        }
    }

    open fun setTitle(title: String) {
        (activity as? BaseActivity)?.supportActionBar?.title = title
    }

    fun setShowTitle(display: Boolean) {
        (activity as? BaseActivity)?.supportActionBar?.setDisplayShowTitleEnabled(display)
    }

    fun setSubTitle(subtitle: String) {
        (activity as? BaseActivity)?.supportActionBar?.subtitle = subtitle
    }

    fun setHomeAsUp() {
        (activity as? BaseActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun trackScreenView() {
        // The simple class name is the screen name; a subclass named ChaptersFragment logs
        // "ChaptersFragment".
        val tag = javaClass.simpleName

        Timber.d("logging screen view: $tag")
        // Called from onResume, when the fragment is attached, so requireActivity has an activity
        // to return.
        Analytics.logScreen(requireActivity(), tag)
    }
}
