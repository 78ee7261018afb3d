/*
 * Runs the add-book screen. It binds the view model to the layout, and it waits for CameraX to
 * report whether a back camera exists before it builds the pager. It then watches the view model's
 * state: on success it closes, and on an error it shows a dialog. With a camera, the pager has a
 * scan page and then a code page. Without one, it has only the code page and no tabs. Closing any
 * error dialog sets vm.scanCodes back to true.
 */
package com.torlavan.helbling.ui.books.add

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torlavan.helbling.R
import com.torlavan.helbling.common.IResProvider
import com.torlavan.helbling.data.api.ApiErrorCodes
import com.torlavan.helbling.databinding.ActivityAddBookBinding
import com.torlavan.helbling.ui.SupportActivity
import com.torlavan.helbling.ui.base.BaseActivity
import com.torlavan.helbling.ui.common.Util
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBookActivity : BaseActivity() {

    /**
     * This is set only when the camera check finishes, so nothing may read it before setupAdapter
     * has run.
     */
    private lateinit var adapter: AddBookPagerAdapter
    val vm: AddBookViewModel by viewModel()
    val res: IResProvider by inject()

    // region LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAddBookBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_book)
        binding.vm = vm
        binding.lifecycleOwner = this
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The provider loads asynchronously. The listener runs on the main executor, so
        // setupAdapter can touch views there, and future.get() has a result by then.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(Runnable {
            val hasCamera = future.get().hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            setupAdapter(hasCamera)
        }, ContextCompat.getMainExecutor(this))

        // Success is checked first, so it wins over an error in the same state. A state with
        // neither does nothing.
        vm.state.observe(this, Observer {
            if (it.success) {
                finish()
            } else if (it.error != null) {
                showError(it.error, it.source, it.input)
            }
        })
    }

    // endregion

    // region Setup

    private fun setupAdapter(hasCamera: Boolean) {
        adapter = AddBookPagerAdapter(supportFragmentManager, hasCamera)
        findViewById<ViewPager>(R.id.add_book_pager).apply {
            adapter = this@AddBookActivity.adapter
        }

        findViewById<TabLayout>(R.id.add_book_tabs).apply {
            setupWithViewPager(this@AddBookActivity.findViewById<ViewPager>(R.id.add_book_pager))
            // Without a camera there is only one page, so the tabs are hidden.
            visibility = if (hasCamera) View.VISIBLE else View.GONE
        }
    }

    fun showError(error: AddBookError, source: AddBookViewModel.CodeInputSource?, input: String?) {
        // Each known error subtype gets its own text. Other, or any unlisted subtype, falls back
        // to the default API error string.
        val errorText = when (error) {
            is AddBookError.CodeInvalidError -> error.getErrorText(res)
            is AddBookError.CodeValidNoContentError -> error.noContentResponse
            is AddBookError.WrongProductGroupError -> getString(R.string.error_material_group, error.name)
            is AddBookError.AlreadyAddedError -> getString(R.string.error_already_added)
            is AddBookError.WrongReturnCode -> {
                ApiErrorCodes.getErrorMessageForCode(res, error.returnCode)
            }
            else -> res.getString(R.string.api_error_default)
        }

        val dialogBuilder =
            AlertDialog.Builder(this)
                .setMessage(errorText)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                }

        // The support button appears only when canContactSupport is true. It passes the failing
        // input and its source into the support link.
        if (error.canContactSupport)
            dialogBuilder.setNeutralButton(R.string.contact_support) { _, _ ->
                SupportActivity.launch(this, Util.getSupportLink(this, input, source))
            }

        // This runs however the dialog closes, whether by OK, support or back, so scanCodes is set
        // to true in every case.
        dialogBuilder.setOnDismissListener {
            vm.scanCodes.value = true
        }

        dialogBuilder.show()
    }

    // endregion

    inner class AddBookPagerAdapter(fm: androidx.fragment.app.FragmentManager, private val hasCamera: Boolean) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return if (hasCamera) {
                2
            } else {
                1
            }
        }

        /**
         * Page 0 is the scan page only with a camera. With hasCamera true, 0 gives ScanFragment
         * and 1 gives CodeInputFragment. With hasCamera false, the count is 1 and 0 gives
         * CodeInputFragment.
         */
        override fun getItem(i: Int): Fragment {
            return if (i == 0 && hasCamera) {
                ScanFragment()
            } else {
                CodeInputFragment()
            }
        }

        /**
         * This uses the same index rule as getItem, so each tab label matches its page.
         */
        override fun getPageTitle(i: Int): CharSequence {
            return if (i == 0 && hasCamera) {
                getString(R.string.tab_scan)
            } else {
                getString(R.string.tab_code)
            }
        }
    }

}
