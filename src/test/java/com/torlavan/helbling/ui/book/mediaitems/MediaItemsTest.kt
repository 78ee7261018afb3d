/*
 * Tests the media item list without Android views. It checks how MediaItemsAdapter finds each
 * row's header and decides on dividers, and how MediaItemsViewModel builds the title, subtitle and
 * colour from the subchapter, its chapter and the book.
 */
package com.torlavan.helbling.ui.book.mediaitems

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.data.model.MediaItem
import com.torlavan.helbling.data.model.Subchapter
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaItemsTest {

    @Test
    fun headerPositions() {
        val header = ListItem.SubChapterListItem(Subchapter())
        val item = ListItem.MediaListItem(MediaItem(), false)
        // The adapter never asks this owner for its lifecycle in these checks, and error() makes
        // any use fail the test.
        val adapter = MediaItemsAdapter(LifecycleOwner { error("unused") })
        adapter.setItems(listOf(ListItem.IllustrationListItem(""), item, header, item, item, header, item))

        // A header is its own header; rows above the first header have none.
        assertEquals(listOf(NO_POSITION, NO_POSITION, 2, 2, 2, 5, 5), (0..6).map { adapter.getHeaderPositionForItem(it) })
        assertEquals(NO_POSITION, adapter.getHeaderPositionForItem(NO_POSITION))
        // Dividers are off only on the header rows 2 and 5.
        assertEquals(listOf(true, true, false, true, true, false, true), (0..6).map { adapter.shouldShowDivider(it) })
    }

    @Test
    fun titleSubtitleAndColor() {
        val book = Book(title = "Word Quest", lightColor = "#5B9BD5")
        val chapter = Chapter(name = "Unit 1", title = "Welcome aboard", subtitle = "Meeting new people", book = book)
        val vm = MediaItemsViewModel().apply { this.chapter = chapter }
        // The chapter's name and title are joined with " | ".
        assertEquals("Unit 1 | Welcome aboard", vm.title())
        assertEquals("Meeting new people", vm.subtitle())
        assertEquals(Color.parseColor("#5B9BD5"), vm.color())

        // Without name and title the chapter takes the book's title.
        vm.chapter = Chapter(title = " ", color = "1F4E79", book = book)
        assertEquals("Word Quest", vm.title())
        assertEquals(Color.parseColor("#1F4E79"), vm.color())

        // A subchapter's own values win, its blank subtitle too; the colour falls back to its chapter's.
        vm.subchapter = Subchapter(title = "Listening", subtitle = "", chapter = vm.chapter)
        // subtitleCaps upper-cases the subtitle, as "Hello" becoming "HELLO" below shows.
        vm.subtitleCaps = true
        assertEquals("Listening", vm.title())
        // The blank subtitle stays blank and does not fall back to the chapter's subtitle.
        assertEquals("", vm.subtitle())
        assertEquals(Color.parseColor("#1F4E79"), vm.color())
        vm.subchapter = Subchapter(name = "A", title = "Listening", subtitle = "Hello", color = "#2E75B6")
        assertEquals("A | Listening", vm.title())
        assertEquals("HELLO", vm.subtitle())
        assertEquals(Color.parseColor("#2E75B6"), vm.color())
        // A colour that cannot be parsed gives black.
        vm.subchapter!!.color = "no colour"
        assertEquals(Color.BLACK, vm.color())
    }
}
