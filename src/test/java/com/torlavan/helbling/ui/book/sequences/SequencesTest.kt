/*
 * Robolectric tests of the book's sequence pages, all driven through AppRunner, which is stopped
 * after each test. openMediaItem adds a book, opens it from the shelf and taps a chapter and a
 * media item through the RecyclerView.click helper, then hands back the BookActivity. The first
 * two tests work on that screen: paging, the swipe hint, the full-screen image and audio, then
 * pages the pager detaches and a recreate. The last test calls BaseSequenceFragment.instanceFor
 * directly.
 */
package com.torlavan.helbling.ui.book.sequences

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.material.tabs.TabLayout
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.MediaItem
import com.torlavan.helbling.data.model.Sequence
import com.torlavan.helbling.service.AudioService
import com.torlavan.helbling.ui.book.BookActivity
import com.torlavan.helbling.ui.book.ImageActivity
import com.torlavan.helbling.ui.book.sequences.sequence.BaseSequenceFragment
import com.torlavan.helbling.ui.book.sequences.sequence.SequenceMultimediaFragment
import com.torlavan.helbling.ui.book.sequences.sequence.SequencePdfFragment
import com.torlavan.helbling.ui.book.sequences.sequence.SequenceWebviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Clicks the first row whose texts contain text. It scrolls to each position in turn and idles,
 * because a RecyclerView only has a view holder for rows it has laid out, and it skips positions
 * still without one. If no row matches, the test fails with an error naming the text.
 */
private fun RecyclerView.click(text: String) {
    AppRunner.waitFor { adapter!!.itemCount > 0 }
    for (i in 0 until adapter!!.itemCount) {
        scrollToPosition(i)
        AppRunner.idle()
        val row = findViewHolderForAdapterPosition(i)?.itemView ?: continue
        // Idles after the click so the screen it opens or changes has settled before the caller
        // looks.
        if (text in AppRunner.texts(row)) return row.performClick().let { AppRunner.idle() }
    }
    error("no row $text")
}

/** Adds book 9783990901014 on the add screen, opens it from the shelf and taps the chapter and the media item. */
internal fun openMediaItem(chapter: String, mediaItem: String): BookActivity {
    val shelf = AppRunner.start()
    AppRunner.bindService(AudioService::class.java)
    AppRunner.addBook(shelf, "9783990901014")
    shelf.findViewById<RecyclerView>(R.id.book_list).click("Harbour Lights 1")
    val book = AppRunner.next() as BookActivity
    book.findViewById<RecyclerView>(R.id.chapter_list).click(chapter)
    book.findViewById<RecyclerView>(R.id.mediaitems_list).click(mediaItem)
    return book
}

@RunWith(RobolectricTestRunner::class)
class SequencesTest {

    @After
    fun stop() = AppRunner.stop()

    /**
     * Moves the main looper's clock forward by millis, running every task that falls due in that
     * time.
     */
    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * A fling from right to left across the middle of the view: down at 90% of the width, five
     * moves 60 px apart at 10 ms steps, and up 300 px left of the start. On a 1000 px wide view it
     * runs from x 900 to 600 in 60 ms.
     */
    private fun swipeLeft(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width * 0.9f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (k in 1..5) view.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x - k * 60, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 300, y, 0))
        later(1000)
        // Robolectric draws no frames: the pager settles in computeScroll, which a frame would call
        repeat(2) { view.computeScroll() }
        later(1000)
    }

    @Test
    fun pagesThroughAMediaItem() {
        val book = openMediaItem("Welcome aboard", "Picture story")
        val audio = book.vm.audioService.value!!
        // The sequences screen is the nav host's primary navigation fragment, and its child
        // fragment manager holds the pager's pages.
        val screen = book.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as SequencesFragment
        // Pages are found by the tag the pager adapter gives them, android:switcher:<pager
        // id>:<index>, so only pages the pager currently holds are found; any other makes !!
        // throw.
        fun page(index: Int) = screen.childFragmentManager.findFragmentByTag("android:switcher:${R.id.sequences_vp}:$index")!!.requireView()
        val label = book.findViewById<TextView>(R.id.toolbar_page)
        val tabs = book.findViewById<TabLayout>(R.id.tab_indicator)
        val hint = book.findViewById<View>(R.id.swipe_info)
        // The label reads current page over page count: the picture story has four pages, one tab
        // each, and the swipe hint shows before any swipe.
        assertEquals("1/4", label.text)
        assertEquals(4, tabs.tabCount)
        assertTrue(hint.isShown)

        // the first picture is zoomable: it opens in full screen and closes from its cancel button
        page(0).findViewById<View>(R.id.sequence_iv).performClick()
        val image = AppRunner.next() as ImageActivity
        assertEquals("${AppRunner.apiHost}/files/4101/story-1.png", image.vm.imageUrl)
        image.findViewById<View>(R.id.cancel_iv).performClick()
        assertTrue(image.isFinishing)

        // The first swipe goes over the hint itself, which hides it and records in prefs that the
        // user has swiped.
        swipeLeft(hint)
        assertFalse(hint.isShown)
        assertTrue(screen.prefs.hasSwiped())
        repeat(3) { swipeLeft(book.findViewById<ViewPager>(R.id.sequences_vp)) }
        assertEquals("4/4", label.text)
        assertEquals(3, tabs.selectedTabPosition)
        assertTrue("Listen and check." in AppRunner.texts(page(3)))

        // the page with audio starts the audio service with it (Robolectric records the start; Android delivers it)
        later(200)
        // Flags 0 and start id 1 are what a first start of the service is given.
        audio.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).allStartedServices.last(), 0, 1)
        assertEquals("${AppRunner.apiHost}/files/4101/track-02.mp3", audio.audio!!.url)
        val controls = page(3).findViewById<PlayerControlView>(R.id.player_view)
        assertSame(audio.exoPlayer, controls.player)
        controls.findViewById<View>(R.id.exo_play).performClick()
        assertTrue(audio.exoPlayer.playWhenReady)
        // Leaving the sequences screen is expected to pause the service's player.
        book.onBackPressed()
        AppRunner.idle()
        assertFalse(audio.exoPlayer.playWhenReady)
    }

    @Test
    fun pagesThatThePagerDetaches() {
        var book = openMediaItem("Welcome aboard", "Pairwork card")
        // Gives the sequences screen's child fragment manager together with the page at index 0;
        // it reads book on every call because book is replaced on recreate.
        fun page() = (book.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as SequencesFragment)
            .childFragmentManager.let { it to it.findFragmentByTag("android:switcher:${R.id.sequences_vp}:0")!! }
        // The pager detaches a page that leaves its reach, and attaches it when it comes back: the PDF shows again.
        fun detach() = page().let { (manager, fragment) -> manager.beginTransaction().detach(fragment).commitNow() }
        fun attach() = page().let { (manager, fragment) -> manager.beginTransaction().attach(fragment).commitNow() }
        fun pdfPages() = page().second.requireView().findViewById<PDFView>(R.id.sequence_pdfview).pageCount
        // The PDF loads asynchronously, so its page count is polled until the one-page card shows.
        AppRunner.waitFor { pdfPages() == 1 }
        detach()
        attach()
        AppRunner.waitFor { pdfPages() == 1 }

        // A web page that the pager detached has no view when the screen is recreated, on turning it for one.
        book.onBackPressed()
        AppRunner.idle()
        book.findViewById<RecyclerView>(R.id.mediaitems_list).click("Answer key")
        detach()
        // Robolectric's activity shadow keeps its ActivityController in a private field named
        // controller; recreate builds a new BookActivity, which must come back on the sequences
        // destination although its web page has no view.
        book = ReflectionHelpers.getField<ActivityController<BookActivity>>(shadowOf(book), "controller").recreate().get()
        assertEquals(R.id.sequences, book.navController.currentDestination!!.id)
    }

    @Test
    fun eachSequenceTypeGetsItsPage() {
        val item = MediaItem(id = "4101-m2")
        fun pageFor(sequence: Sequence, index: Int = 0) = BaseSequenceFragment.instanceFor(sequence.apply { mediaItem = item }, index)
        // The fragment class depends only on which source the Sequence carries: a URL or HTML
        // gives a web view, a PDF source a PDF page, an image with audio a multimedia page.
        assertTrue(pageFor(Sequence(url = "https://example.org/quiz.html")) is SequenceWebviewFragment)
        assertTrue(pageFor(Sequence(html = "<p>key</p>")) is SequenceWebviewFragment)
        assertTrue(pageFor(Sequence(pdfSource = "https://example.org/card.pdf")) is SequencePdfFragment)
        val page = pageFor(Sequence(imageSource = "https://example.org/1.png", audioSource = "https://example.org/1.mp3"), 2)
        assertTrue(page is SequenceMultimediaFragment)
        // The page's arguments carry the media item id and the sequence index, here 2.
        assertEquals("4101-m2", page.requireArguments().getString(BaseSequenceFragment.ARGS_MEDIAITEM_ID))
        assertEquals(2, page.requireArguments().getInt(BaseSequenceFragment.ARGS_SEQUENCE_INDEX))
    }
}
