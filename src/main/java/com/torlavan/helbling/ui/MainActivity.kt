/*
 * Hosts the main navigation screen, locks it to portrait when the portrait_only resource is true,
 * and keeps the shared MainViewModel informed about background updates. onCreate registers an
 * observer on the view model's worker state before onResume asks for a run, so a successful run is
 * recorded as the last update time. Results coming back from BookActivity under REQUEST become a
 * confirmation dialog that can reopen the same book.
 */
package com.torlavan.helbling.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import com.torlavan.helbling.R
import com.torlavan.helbling.data.RateAppHelper
import com.torlavan.helbling.ui.base.BaseActivity
import com.torlavan.helbling.ui.book.BookActivity
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : BaseActivity() {

    /**
     * Koin's viewModel() scopes the view model to this activity's ViewModelStore, so lastUpdate
     * and the observed worker state outlive configuration changes.
     */
    val vm: MainViewModel by viewModel()

    companion object {
        // Request code handed to BookActivity.start and matched again in onActivityResult.
        const val REQUEST = 3478
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_main)

        vm.updateInfo.observe(this, Observer {
            Timber.d("update worker changed state: ${it?.state}")

            // Only a SUCCEEDED state stamps the time, so a failed or cancelled run leaves
            // lastUpdate alone and the next resume tries again.
            if (it?.state == WorkInfo.State.SUCCEEDED) {
                vm.lastUpdate = Date()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        RateAppHelper.onAppStarted()

        // Called on every resume, and the view model drops the call when the last successful
        // update is under an hour old.
        vm.runUpdate(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result with another request code, or one without a book id extra, shows nothing.
        if (requestCode == REQUEST) {
            // handle callbacks from BookActivity

            data?.getStringExtra(BookActivity.EXTRA_BOOKID)?.let {
                val layoutType = data.getStringExtra(BookActivity.EXTRA_LAYOUTTYPE)
                showAlert(it, resultCode, layoutType)
            }
        }
    }

    private fun showAlert(bookId: String, resultCode: Int, layoutType: String?) {
        val builder = AlertDialog.Builder(this)

        // Any result code other than these three returns before a dialog is built.
        val title = when (resultCode) {
            BookActivity.RESULT_UPDATED -> R.string.book_updated_title
            BookActivity.RESULT_DEACTIVATED -> R.string.deactivate_alert_title
            BookActivity.RESULT_DELETED -> R.string.delete_alert_title
            else -> return
        }

        // Covers the same three cases as the title, so its else branch is only reached for codes
        // already rejected above.
        val message = when (resultCode) {
            BookActivity.RESULT_UPDATED -> R.string.book_updated_text
            BookActivity.RESULT_DEACTIVATED -> R.string.deactivate_alert_text
            BookActivity.RESULT_DELETED -> R.string.delete_alert_text
            else -> return
        }

        builder.setTitle(title)

        builder.setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (resultCode != BookActivity.RESULT_DELETED) {
                        openBook(bookId, layoutType)
                    }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }

        builder.show()
    }

    fun openBook(bookId: String, layoutType: String?) {
        BookActivity.start(this, REQUEST, bookId, layoutType)
    }

    /**
     * Up navigation goes to the nav controller of the nav_host_fragment container.
     */
    override fun onSupportNavigateUp() =
            findNavController(R.id.nav_host_fragment).navigateUp()
}
