/*
 * Exercises the updater end to end: a forced refresh from the shelf, a forced update while a book
 * is open, and the limit on updates started on resume. Server data can be redirected by the
 * helbling.serverData property to a temporary directory, whose materials.properties a test
 * rewrites between steps. Book state is read back through Realm and DB. WorkManager's unique
 * "UPDATER" work shows whether a new run was enqueued.
 */
package com.torlavan.helbling.service

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.R
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.ui.MainActivity
import com.torlavan.helbling.ui.MainViewModel
import com.torlavan.helbling.ui.book.BookActivity
import com.torlavan.helbling.ui.books.BooksFragment
import io.realm.Realm
import java.io.File
import java.nio.file.Files
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdaterTest {

    @After
    fun stop() {
        // The property is cleared before stopping, so a test that redirected the server's data
        // does not leak into the next test.
        System.clearProperty("helbling.serverData")
        AppRunner.stop()
    }

    @Test
    fun forcedUpdateBringsAnOutdatedBookToTheServersVersion() {
        val main = AppRunner.start() as MainActivity
        AppRunner.addBook(main, "9783990901014")
        val realm = Realm.getDefaultInstance()
        val book = DB.findBook(realm, "4101")!!
        val version = book.version
        // Version "1" makes the stored book older than the server's, and the update must restore
        // the saved version.
        realm.executeTransaction { book.version = "1" }

        // The shelf's pull to refresh forces the update; its indicator is on while the work runs. The work may
        // start and end within one frame, so the indicator's own state is recorded, not polled on the view.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        val shelf = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as BooksFragment
        val indicator = mutableListOf<Boolean>()
        shelf.vm.isRefreshing.observeForever { indicator += it }
        // The listener field is private, so reflection calls onRefresh the way a swipe would,
        // without a touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The test first waits for true to be recorded. Checking only the end state would also
        // pass if the refresh never started.
        AppRunner.waitFor { true in indicator }
        AppRunner.waitFor { !refresh.isRefreshing && DB.findBook(realm, "4101")?.version == version }
        assertEquals(false, indicator.last())
    }

    /** Runs a forced update while the book is open; returns the result it closed with, once MainActivity got it. */
    private fun updateWhileOpen(main: MainActivity, book: BookActivity): Int {
        // true forces the run. Without it, runUpdate is subject to the time limit checked in the
        // last test.
        main.vm.runUpdate(main, true)
        AppRunner.waitFor { book.isFinishing }
        val resultCode = shadowOf(book).resultCode
        // Robolectric does not deliver activity results itself, so the book's result is handed to
        // MainActivity by hand, for the request MainActivity started it with.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, resultCode, shadowOf(book).resultIntent)
        return resultCode
    }

    @Test
    fun expiredBookIsDeactivatedAndWithdrawnBookDeleted() {
        val data = Files.createTempDirectory("server-data").toFile()
        System.setProperty("helbling.serverData", data.path)
        // The default data is read once, so each scenario writes its own modified copy into the
        // temporary directory.
        val materials = File("stubs/server-data/materials.properties").readText()
        val main = AppRunner.start() as MainActivity
        AppRunner.bindService(AudioService::class.java)
        AppRunner.addBook(main, "9783990901014")
        main.openBook("4101", "4")
        val book = AppRunner.next() as BookActivity

        // Expired, and its structure can't be fetched: the validity still changes, and no update event follows.
        File(data, "materials.properties").writeText(materials.replace("=4101|7||0|Media|book-4101.json", "=4101|7|2020-01-31T23:59:59+0100|0|Media|book-4199.json"))
        assertEquals(BookActivity.RESULT_DEACTIVATED, updateWhileOpen(main, book))
        val realm = Realm.getDefaultInstance()
        // The book stays in the database and is only marked invalid.
        assertEquals(false, DB.findBook(realm, "4101")!!.valid)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Book deactivated", AppRunner.texts(dialog.window!!.decorView).first())
        // Confirming the dialog reopens the book, which the second scenario needs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val reopened = AppRunner.next() as BookActivity

        // A book without its code is asked for by id; an id the server no longer knows means the book was withdrawn.
        realm.executeTransaction { DB.findBook(it, "4101")!!.usedCode = null }
        File(data, "materials.properties").writeText(materials.replace(Regex("isbn.9783990901014=.*"), ""))
        assertEquals(BookActivity.RESULT_DELETED, updateWhileOpen(main, reopened))
        assertNull(DB.findBook(realm, "4101"))
    }

    @Test
    fun resumeUpdatesAtMostHourly() {
        val main = AppRunner.start() as MainActivity
        // The start-up update must have run first, so the ids read next belong to that run.
        AppRunner.waitFor { main.vm.lastUpdate != null }
        val work = { WorkManager.getInstance(main).getWorkInfosForUniqueWork("UPDATER").get().map { it.id } }
        val first = work()

        main.vm.runUpdate(main)
        // A run within the interval enqueues nothing, so the work ids stay the same.
        assertEquals(first, work())
        // Setting lastUpdate one second past TIME_BETWEEN_UPDATES ago puts it just outside the
        // limit, so the next run enqueues work with a new id.
        main.vm.lastUpdate = Date(System.currentTimeMillis() - MainViewModel.TIME_BETWEEN_UPDATES - 1000)
        main.vm.runUpdate(main)
        assertNotEquals(first, work())
    }
}
