/*
 * Hosts the screens for one book. It binds to AudioService and hands the service to BookViewModel,
 * applies the book's theme, and loads the book from the intent extras. The navigation graph's
 * start destination is then chosen from the loaded book. When the view model reports an
 * invalidation event for this book, the activity returns a result code with the book id and theme
 * id, then finishes. The binding is requested in onCreate and released in onDestroy or
 * stopAudioService.
 */
package com.torlavan.helbling.ui.book

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.torlavan.helbling.R
import com.torlavan.helbling.common.BookEventBus
import com.torlavan.helbling.data.model.ThemeType
import com.torlavan.helbling.service.AudioService
import com.torlavan.helbling.ui.base.BaseActivity
import com.torlavan.helbling.ui.common.getDrawableFromAttrs

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class BookActivity : BaseActivity() {

    companion object {
        const val EXTRA_BOOKID = "extra_bookid"
        const val EXTRA_LAYOUTTYPE = "extra_layouttype"

        /**
         * These codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
         * them apart in onActivityResult.
         */
        const val RESULT_UPDATED = 7985
        const val RESULT_DELETED = 7987
        const val RESULT_DEACTIVATED = 7986

        fun start(activity: FragmentActivity?, requestCode: Int, bookId: String, layoutType: String?) {
            val intent = Intent(activity, BookActivity::class.java)
            intent.putExtra(EXTRA_BOOKID, bookId)
            intent.putExtra(EXTRA_LAYOUTTYPE, layoutType)
            // With a null activity, nothing is started.
            activity?.startActivityForResult(intent, requestCode)
        }
    }

    val vm: BookViewModel by viewModel()

    lateinit var navController: NavController

    /** Whether this activity asked for the audio service binding, connected yet or not. */
    private var bound = false

    private val connection = object: ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Timber.d("audio services connected")

            // The cast expects the binder returned by AudioService, which is an
            // AudioServiceBinder.
            val binder = (service as AudioService.AudioServiceBinder)
            vm.audioService.value = binder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Timber.d("audio services disconnected")
            // The system calls this only when a connection is lost unexpectedly; the binding
            // itself stays, so `bound` is left true and unbinding still happens later.
            vm.audioService.value = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is skipped when the view model already holds a service instance.
        bindToAudioService()

        intent.extras?.let { bundle ->
            val layoutType = ThemeType.forId(bundle.getString(EXTRA_LAYOUTTYPE))

            // The theme must be set before setContentView, so the inflated layout resolves the
            // book theme's styles.
            this.setTheme(layoutType.styleResId)

            // Attributes are read after setTheme, so they resolve against the book's theme.
            vm.setTheme(layoutType, obtainStyledAttributes(R.styleable.AppTheme))
            // Throws if extras are present but carry no book id.
            vm.loadBook(requireNotNull(bundle.getString(EXTRA_BOOKID)))
        }

        setContentView(R.layout.activity_book)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        val navGraph = navHost.navController.navInflater.inflate(R.navigation.book_nav_graph)
        // vm.book is read right after loadBook. An invalid book opens the info screen, a single
        // chapter goes straight to its media items, and any other book starts at the chapter list.
        navGraph.startDestination = when {
            !vm.book.valid -> R.id.bookInfoFragment
            vm.hasSingleChapter() -> R.id.mediaItemsFragment
            else -> R.id.chaptersFragment
        }
        navHost.navController.graph = navGraph

        // Events for other book ids are ignored.
        vm.bookInvalidated.observe(this, Observer { event ->
            if (vm.bookId == event.bookId) {
                val requestCode = when (event) {
                    is BookEventBus.Event.Deleted -> RESULT_DELETED
                    is BookEventBus.Event.Updated -> RESULT_UPDATED
                    is BookEventBus.Event.Deactivated -> RESULT_DEACTIVATED
                }

                // The result code encodes the event kind, while the extras carry the book id and
                // theme id back to the caller.
                setResult(requestCode, Intent()
                    .putExtra(EXTRA_BOOKID, vm.bookId)
                    .putExtra(EXTRA_LAYOUTTYPE, vm.theme.id))
                finish()
            }
        })
    }

    /**
     * sets the toolbar as action bar, with the up icon taken from the book's theme
     */
    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The icon comes from the toolbarUpIcon theme attribute, so it follows the book theme
        // applied in onCreate.
        supportActionBar?.setHomeAsUpIndicator(getDrawableFromAttrs(R.attr.toolbarUpIcon))
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        // The binding is released before the activity is torn down.
        unbindAudioService()
        super.onDestroy()
    }

    private fun bindToAudioService() {
        if (vm.audioService.value == null) {
            bindService(AudioService.newIntent(this), connection, Context.BIND_AUTO_CREATE)
            // Set as soon as the binding is requested, before the service connects, so onDestroy
            // unbinds even if connection never happens.
            bound = true
        }
    }

    private fun unbindAudioService() {
        // unbindService throws for a connection that is not bound, so it is only called while
        // this activity holds the binding, whether or not the service has connected.
        if (bound) {
            unbindService(connection)
            bound = false
            // Clears the reference so nothing keeps calling a service this activity no longer
            // holds.
            vm.audioService.value = null
        }
    }

    fun stopAudioService() {
        // Playback is paused and the binding dropped before stopService, so no bound client from
        // this activity keeps the service running.
        vm.audioService.value?.pause()
        unbindAudioService()
        stopService(Intent(this, AudioService::class.java))
        vm.audioService.value = null
    }
}
