/*
 * Robolectric tests of the shelf on MainActivity and of the app-rating prompt, driven through
 * AppRunner and stopped after each test. Rows are made real by laying the list out by hand, and
 * started activities are read from Robolectric's record of them. recycledRowKeepsItsOwnCover runs
 * its own local HTTP server to hold back one cover. The review tests preset the app_starts count
 * in rateAppPrefs and check what one app start does with it.
 */
package com.torlavan.helbling.ui.books

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.R
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.rateAppPrefs
import com.torlavan.helbling.ui.MainActivity
import com.torlavan.helbling.ui.book.BookActivity
import com.torlavan.helbling.ui.books.ShelfListItem.BookListItem
import com.torlavan.helbling.ui.books.add.AddBookActivity
import io.realm.Realm
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShelfTest {

    @After
    fun stop() = AppRunner.stop()

    /**
     * Each read takes the next entry off Robolectric's record of started activities, so read it
     * once per check.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Idles, then measures and lays the list out in a 1080 × 5000 box, since no frames are drawn
     * here and a RecyclerView makes child rows only on layout.
     */
    private fun rows(list: RecyclerView): List<View> {
        AppRunner.idle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun shelfWithBooksAndGroup() {
        val main = AppRunner.start()
        main.findViewById<View>(R.id.books_add_btn).apply { assertTrue(isShown) }.performClick()
        assertEquals(AddBookActivity::class.java.name, started.component!!.className)

        AppRunner.addBook(main, "9783990902011")
        AppRunner.addBook(main, "9783990901014")
        val shelf = main.findViewById<RecyclerView>(R.id.book_list)
        assertEquals(2, rows(shelf).size)
        // The shelf shows a NEW label and both titles, and the add button hides once books are on
        // it.
        assertEquals(listOf("NEW", "Harbour Lights 1", "Sound Steps"), AppRunner.texts(shelf))
        assertFalse(main.findViewById<View>(R.id.books_add_btn).isShown)

        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
        assertTrue(rows(shelf).all { it.findViewById<View>(R.id.book_delete).isShown })
        // Deleting the first row removes book 4101 from Realm too.
        rows(shelf)[0].findViewById<View>(R.id.book_delete).performClick()
        rows(shelf)
        assertEquals(listOf("Sound Steps"), AppRunner.texts(shelf))
        assertNull(DB.findBook(Realm.getDefaultInstance(), "4101"))

        // Sound Steps is a group: tapping it opens its list, where the second entry starts
        // BookActivity for book 5211.
        rows(shelf)[0].performClick()
        AppRunner.idle()
        val group = main.findViewById<RecyclerView>(R.id.group_book_list)
        rows(group)
        assertEquals(listOf("Sound Steps Extra", "Sing Along", "Little Stage", "Concert Time"), AppRunner.texts(group))
        rows(group)[1].performClick()
        started.let {
            assertEquals(BookActivity::class.java.name, it.component!!.className)
            assertEquals("5211", it.getStringExtra(BookActivity.EXTRA_BOOKID))
        }

        // Going back to the shelf leaves edit mode, so the delete buttons are gone.
        main.onBackPressed()
        AppRunner.idle()
        val back = main.findViewById<RecyclerView>(R.id.book_list)
        assertFalse(rows(back)[0].findViewById<View>(R.id.book_delete).isShown)

        // A group that is no longer stored opens empty.
        main.findNavController(R.id.nav_host_fragment).navigate(BooksFragmentDirections.toGroup("4299"))
        AppRunner.idle()
        assertEquals(emptyList<View>(), rows(main.findViewById(R.id.group_book_list)))
    }

    @Test
    fun recycledRowKeepsItsOwnCover() {
        val main = AppRunner.start()
        // A cover that arrives only once the test lets it, and one that can't be had.
        val png = URL("${AppRunner.apiHost}/files/4101/cover.png").readBytes()
        val release = CountDownLatch(1)
        // Port 0 lets the system pick a free port; every request blocks on the latch until the
        // test releases it.
        val covers = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                release.await()
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }
        // The nanoTime suffix gives a path no earlier run has asked for.
        val late = "http://127.0.0.1:${covers.address.port}/late-${System.nanoTime()}.png"
        val list = main.findViewById<RecyclerView>(R.id.book_list)
        val adapter = BookAdapter(main as MainActivity).apply { onAttachedToRecyclerView(list) }
        adapter.setItems(listOf(late, "${AppRunner.apiHost}/files/4101/none.gif", late).map { BookListItem(Book(imagePath = it)) })
        val recycled = adapter.createViewHolder(list, R.layout.row_book)
        val control = adapter.createViewHolder(list, R.layout.row_book)
        fun cover(holder: RecyclerView.ViewHolder) = holder.itemView.findViewById<ImageView>(R.id.shelf_cover_iv).drawable
        // The row shows the first book, then is reused for the second before the first cover arrives.
        adapter.bindViewHolder(recycled, 0)
        adapter.bindViewHolder(recycled, 1)
        adapter.bindViewHolder(control, 2)
        release.countDown()
        // Once control shows its cover the held-back response has been served; the sleep and idle
        // give the recycled row's first request time to land, and the row must still show nothing
        // from the failed GIF.
        AppRunner.waitFor { cover(control) != null }
        Thread.sleep(500)
        AppRunner.idle()
        covers.stop(0)
        assertNull(cover(recycled))
    }

    @Test
    fun reviewPromptAfterTwentyCountedDays() {
        // Twenty counted starts lead this start to prompt: review_count becomes 1 and the counter
        // is removed. Recorded events are cleared first so only this start's events count.
        rateAppPrefs().edit().clear().putInt("app_starts", 20).commit()
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.apply { clear() }
        AppRunner.start()
        assertEquals(1, rateAppPrefs().getInt("review_count", 0))
        assertFalse(rateAppPrefs().contains("app_starts"))
        assertTrue(events.any { it.first == "app_rate_prompt" })
    }

    @Test
    fun reviewThatCantBeHadLeavesTheShelf() {
        rateAppPrefs().edit().clear().putInt("app_starts", 20).commit()
        ReviewManager.failure = IllegalStateException("no store")
        // What Android hands an uncaught exception ends the app.
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions are collected instead of ending the run; the finally block restores
        // the handler and clears the failure so later tests are unaffected.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val main = AppRunner.start()
            assertEquals(emptyList<Throwable>(), crashes)
            assertTrue(main.findViewById<View>(R.id.books_add_btn).isShown)
            assertEquals(0, rateAppPrefs().getInt("review_count", 0))
        } finally {
            ReviewManager.failure = null
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }
}
