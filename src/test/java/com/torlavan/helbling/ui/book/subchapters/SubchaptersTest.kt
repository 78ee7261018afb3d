/*
 * Checks SubchaptersViewModel's title and subtitle: name and title join as "name | title", a blank
 * title leaves the name, a missing name leaves the title, an empty chapter gives "", and
 * subtitleUppercase upper-cases the subtitle.
 */
package com.torlavan.helbling.ui.book.subchapters

import com.torlavan.helbling.data.model.Chapter
import org.junit.Assert.assertEquals
import org.junit.Test

class SubchaptersTest {

    @Test
    fun titleAndSubtitle() {
        val vm = SubchaptersViewModel()
        vm.chapter = Chapter(name = "Unit 1", title = "Welcome aboard", subtitle = "Meeting new people")
        assertEquals("Unit 1 | Welcome aboard", vm.title())
        assertEquals("Meeting new people", vm.subtitle())
        vm.subtitleUppercase = true
        assertEquals("MEETING NEW PEOPLE", vm.subtitle())
        vm.chapter = Chapter(name = "Unit 2", title = " ")
        assertEquals("Unit 2", vm.title())
        vm.chapter = Chapter(title = "Play")
        assertEquals("Play", vm.title())
        vm.chapter = Chapter()
        assertEquals("", vm.title())
    }
}
