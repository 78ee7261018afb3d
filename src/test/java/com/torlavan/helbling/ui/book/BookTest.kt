/*
 * Drives the book screens in Robolectric, with books added to the shelf through AppRunner. It
 * covers opening a book from the shelf, walking chapters, subchapters, media items and sequences,
 * the start destination each kind of book gets, the info screen with support and delete, closing
 * on book events, and the look of each layout type. The h2000dp qualifier gives a tall screen, so
 * more rows are on screen at once for find(), which skips views that are not shown. The helpers
 * open books through MainActivity.openBook, tap rows by their text and run frames() so that
 * navigation and adapters settle before each assertion.
 */
package com.torlavan.helbling.ui.book

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.R
import com.torlavan.helbling.common.BookEventBus
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.data.model.ThemeType
import com.torlavan.helbling.service.AudioService
import com.torlavan.helbling.ui.MainActivity
import com.torlavan.helbling.ui.SupportActivity
import com.torlavan.helbling.ui.book.html.HtmlActivity
import com.torlavan.helbling.ui.book.video.VideoActivity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.DateFormat
import java.time.Duration
import java.util.GregorianCalendar
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BookTest {

    @After
    fun stop() = AppRunner.stop()

    @Test
    fun walksChapterSubchapterAndMediaItem() {
        val shelf = shelfWith("9783990901014")
        tap(shelf, "Harbour Lights 1")
        // AppRunner.next() returns the activity that the last tap or call started.
        val book = AppRunner.next() as BookActivity
        frames()
        // A book with several chapters starts on its chapter list.
        assertEquals(R.id.chaptersFragment, book.navController.currentDestination!!.id)
        assertTrue(texts(book).containsAll(listOf("Welcome aboard", "Ports of call", "Extras")))

        tap(book, "Welcome aboard")
        // Every subchapter's media items, each subchapter under its header.
        val shown = listOf("Listening", "On the ferry", "Picture story", "Reading", "Answer key", "Pairwork card")
        // filter keeps the screen order, so this checks both which rows appear and their order.
        assertEquals(shown, texts(book).filter { it in shown })

        tap(book, "On the ferry")
        assertTrue("Listen to the dialogue and repeat after each line." in texts(book))

        // A media item without sequences opens the empty sequences screen.
        book.onBackPressed()
        frames()
        // This removes the sequences of the media item tapped next, leaving it with none.
        Realm.getDefaultInstance().executeTransaction { realm ->
            DB.findBook(realm, "4101")!!.sequences!!.filter { it.mediaItem?.id == "4101-m3" }.forEach { it.deleteFromRealm() }
        }
        tap(book, "Answer key")
        // Even with no sequences left, the tap still moves to the sequences destination.
        assertEquals(R.id.sequences, book.navController.currentDestination!!.id)

        // A book without a light colour opens too.
        Realm.getDefaultInstance().executeTransaction { DB.findBook(it, "4101")!!.lightColor = "" }
        // The book is opened again, so it is read with the blank light colour.
        assertTrue("Welcome aboard" in texts(open(shelf, "4101", "4")))
    }

    @Test
    fun startDestinationAndMediaItemTargets() {
        // The second code provides book 4103, used below for the single-chapter case.
        val shelf = shelfWith("9783990901014", "9783990901038")
        val book = open(shelf, "4101", "4")
        assertEquals(R.id.chaptersFragment, book.navController.currentDestination!!.id)
        tap(book, "Ports of call")
        tap(book, "Harbour tour")
        // A JW id reaches VideoActivity as the jwMediaId extra, and the other video id below as
        // wistiaMediaId.
        assertEquals("Xq7Lm2Pa", started(VideoActivity::class.java).getStringExtra("jwMediaId"))
        tap(book, "Meet the crew")
        assertEquals("h3k9w2t7zq", started(VideoActivity::class.java).getStringExtra("wistiaMediaId"))
        // A URL that is not fullscreen opens in the sequences.
        tap(book, "Map quiz")
        assertEquals(R.id.sequences, book.navController.currentDestination!!.id)

        // A book with a single chapter starts on its media items.
        val game = open(shelf, "4103", "7")
        assertEquals(R.id.mediaItemsFragment, game.navController.currentDestination!!.id)
        tap(game, "Word Quest")
        // Robolectric only records the start, so HtmlActivity is built from the recorded intent.
        val html = Robolectric.buildActivity(HtmlActivity::class.java, started(HtmlActivity::class.java)).setup()
        fun page() = html.get().findViewById<WebView>(R.id.webview).originalUrl
        assertTrue(page()!!.endsWith("/files/4103/game.html"))
        // The page loads, and the web view records it.
        shadowOf(html.get().findViewById<WebView>(R.id.webview)).pushEntryToHistory(page())
        // Recreated, for one on turning the screen, it shows the same page.
        html.recreate()
        assertTrue(page()!!.endsWith("/files/4103/game.html"))

        // An invalid book starts on its info, saying since when.
        Realm.getDefaultInstance().executeTransaction {
            // An invalid book with an end date, which the info screen is expected to show as a
            // date.
            DB.findBook(it, "4101")!!.apply { valid = false; validTo = "2021-07-31T23:59:59+0200" }
        }
        val invalid = open(shelf, "4101", "4")
        assertEquals(R.id.bookInfoFragment, invalid.navController.currentDestination!!.id)
        // The expected text uses the default medium date format, so the test holds in any locale.
        // GregorianCalendar counts months from zero.
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(GregorianCalendar(2021, 6, 31).time)
        assertTrue("This code expired on $date." in texts(invalid))
    }

    @Test
    fun bookInfoAndClosing() {
        val shelf = shelfWith("9783990901014")
        var book = open(shelf, "4101", "4")
        // A book event closes the book it names only; the shelf then says what happened.
        BookEventBus.onBookDeleted("4103")
        frames()
        // A deletion event for another id leaves this book open.
        assertFalse(book.isFinishing)
        BookEventBus.onBookDeleted("4101")
        frames()
        assertTrue(book.isFinishing)
        // The result is handed to the shelf by hand, so that the shelf shows its dialog.
        shadowOf(shelf).receiveResult(shadowOf(shelf).nextStartedActivityForResult.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertEquals(listOf("Book deleted", "This book has been removed from your shelf."), texts(ShadowDialog.getLatestDialog().window!!.decorView).take(2))

        book = open(shelf, "4101", "4")
        // The about menu item opens the book's info screen.
        shadowOf(book).clickMenuItem(R.id.action_about)
        frames()
        assertTrue(texts(book).containsAll(listOf("Harbour Lights 1", "Maren Holloway, Tobias Frey", "Lower secondary")))
        // A valid book without an end date shows no validity.
        assertFalse(texts(book).any { it.startsWith("Valid until") })
        // The cover image appears only later, so the test waits for a drawable instead of checking
        // at once.
        AppRunner.waitFor { book.findViewById<ImageView>(R.id.book_iv).drawable != null }

        book.findViewById<View>(R.id.support_btn).performClick()
        // The support URL carries the book's code as a query parameter.
        assertTrue(started(SupportActivity::class.java).getStringExtra(SupportActivity.EXTRA_URL)!!.contains("code=9783990901014"))

        book.findViewById<View>(R.id.delete_btn).performClick()
        // Cancelling keeps both the book and the open screen. Confirming below deletes the book
        // from the database and finishes the screen.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertNotNull(DB.findBook(Realm.getDefaultInstance(), "4101"))
        assertFalse(book.isFinishing)
        book.findViewById<View>(R.id.delete_btn).performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertNull(DB.findBook(Realm.getDefaultInstance(), "4101"))
        assertTrue(book.isFinishing)
    }

    @Test
    fun everyLayoutTypeOpens() {
        // One code adds the six books looped over below, which are read back with their layout
        // types.
        val shelf = shelfWith("9783990902011")
        // layout type to the theme's header flag and toolbar colour
        val themes = mapOf(
            "1" to (true to R.color.toolbarPlayway), "2" to (false to -1), "3" to (false to -1),
            "5" to (true to -1), "6" to (true to R.color.toolbarLayoutType6), "8" to (false to -1)
        )
        // Each book is opened with its stored layout type, as the shelf would open it.
        for (id in listOf("5201", "5202", "5203", "5211", "5212", "5213")) {
            val layoutType = DB.findBook(Realm.getDefaultInstance(), id)!!.layoutType
            val book = open(shelf, id, layoutType)
            assertEquals(ThemeType.forId(layoutType), book.vm.theme)
            // The map's pair is compared with the view model's header flag and toolbar colour
            // together, so one assertion covers both.
            assertEquals(themes[layoutType], book.vm.showHeader to book.vm.toolbarOverrideColor)
            // Each of these books starts on its media items.
            assertEquals(R.id.mediaItemsFragment, book.navController.currentDestination!!.id)
            assertTrue("Good morning song" in texts(book))
            // Each book is finished before the next one opens, so only one BookActivity is
            // running.
            book.finish()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themedChaptersAndSubchapters() {
        val shelf = shelfWith("9783990901014")
        // PlayWay: chapters in two columns under the book's illustration.
        val playway = open(shelf, "4101", "1")
        // Over the header the app bar draws the title expanded above its bottom margin, the subtitle in that margin.
        val appBar = playway.findViewById<CollapsingToolbarLayout>(R.id.chapters_collapsing)
        // For example, with a height of 300 and a margin of 40, titleBottom is 260. The title is
        // then looked for in rows 244 to 259, and the subtitle in rows 272 to 295.
        val titleBottom = appBar.height - appBar.expandedTitleMarginBottom
        assertTrue(drawsIn(appBar, titleBottom - 16, titleBottom))
        assertTrue(drawsIn(appBar, titleBottom + 12, appBar.height - 4))
        // While the header is shown, the toolbar's own title and subtitle views have no width.
        assertEquals(emptyList<String>(), toolbarTexts(playway))
        val chapters = playway.findViewById<RecyclerView>(R.id.chapter_list)
        assertEquals(2, (chapters.layoutManager as GridLayoutManager).spanCount)
        // Row 0 is the illustration, and chapters start at row 1.
        assertEquals(R.layout.row_illustration, chapters.adapter!!.getItemViewType(0))
        assertEquals(R.layout.row_chapter_playway, chapters.adapter!!.getItemViewType(1))

        // Type 2: subchapters under the chapter's illustration; one subchapter's media items, subtitle in capitals.
        val type2 = open(shelf, "4101", "2")
        tap(type2, "Welcome aboard")
        assertEquals(R.layout.row_illustration, type2.findViewById<RecyclerView>(R.id.subchapter_list).adapter!!.getItemViewType(0))
        tap(type2, "Listening")
        // Answer key belongs to another subchapter, so it is dropped from the rows expected below:
        // only Listening's items are shown.
        val shown = listOf("A | Listening", "HELLO AND GOODBYE", "On the ferry", "Picture story", "Answer key")
        assertEquals(shown.dropLast(1), texts(type2).filter { it in shown })
        // Without the header the toolbar shows the title and subtitle.
        assertEquals(shown.take(2), toolbarTexts(type2))

        // Type 3: the chapter's illustration below its subchapters, subtitle in capitals.
        val type3 = open(shelf, "4101", "3")
        tap(type3, "Welcome aboard")
        // isShown requires the view and all its parents to be visible.
        assertTrue(type3.findViewById<View>(R.id.subchapterlist_bottom_illu).isShown)
        assertTrue("MEETING NEW PEOPLE" in texts(type3))
    }

    /** Whether rows [from, to) of the view's drawing show anything (not only dithering) in their middle three fifths, where no icon sits. */
    private fun drawsIn(view: View, from: Int, to: Int): Boolean {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For a width of 500, the columns checked are 100 to 399.
        val columns = view.width / 5 until view.width * 4 / 5
        // The blue, green and red bytes (shifts 0, 8 and 16) are summed as absolute differences,
        // and alpha is ignored. For example, 0x202020 against 0x404040 differs by 32 per channel,
        // 96 in all, which is not far.
        fun far(a: Int, b: Int) = (0..16 step 8).sumOf { abs((a shr it and 0xff) - (b shr it and 0xff)) } > 96
        // Each pixel is compared with the first checked column of its own row, so a plain or
        // vertically graded background counts as empty.
        return (from until to).any { y -> columns.any { x -> far(bitmap.getPixel(x, y), bitmap.getPixel(columns.first, y)) } }
    }

    /** The toolbar's title and subtitle, where they have room. */
    private fun toolbarTexts(activity: Activity) =
        activity.findViewById<Toolbar>(R.id.toolbar).children.filterIsInstance<TextView>().filter { it.width > 0 }.map { it.text.toString() }.toList()

    private fun shelfWith(vararg isbns: String): Activity {
        val shelf = AppRunner.start()
        // The audio service is bound before any book is added or opened.
        AppRunner.bindService(AudioService::class.java)
        isbns.forEach { AppRunner.addBook(shelf, it) }
        return shelf
    }

    private fun open(shelf: Activity, id: String, layoutType: String?): BookActivity {
        (shelf as MainActivity).openBook(id, layoutType)
        // frames() runs after the activity is taken, so the book's first destination and its lists
        // are in place.
        return (AppRunner.next() as BookActivity).also { frames() }
    }

    /** Runs the main looper for a second of frames, so that navigation and lists settle. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun texts(view: View) = AppRunner.texts(view)

    /** Taps the list row that shows the text. */
    private fun tap(activity: Activity, text: String) {
        // error() fails the test when the text is not on screen.
        var row = find(activity.window.decorView, text) ?: error("'$text' not shown")
        // The loop climbs from the matched text to the direct child of a RecyclerView, which is
        // the row that gets clicked.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        frames()
    }

    private fun find(view: View, text: String): View? = when {
        // Hidden views and everything under them are skipped, so text in views that are gone or
        // invisible never matches.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        // The search is depth first and lazy, so it returns the first match in child order.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun started(activityClass: Class<out Activity>): Intent =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also {
            assertEquals(activityClass.name, it.component!!.className)
        }

    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Idling runs the work the button posted, so the delete or cancel has taken effect before
        // the assertions.
        AppRunner.idle()
    }
}
