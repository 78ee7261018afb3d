/*
 * Passes DB.save hand-built CombinedResponses whose books and groups come from the server
 * replacement's JSON files, then reads the rows back through DB's queries. Together the tests fix
 * how status fields are stored, how saving again replaces a book, how groups link up, which rows
 * the shelf flows list and in what order, and that deleteBook removes exactly one book's tree.
 */
package com.torlavan.helbling.data

import com.squareup.moshi.Moshi
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.data.json.BookDTO
import com.torlavan.helbling.data.json.BookDTOwithID
import com.torlavan.helbling.data.json.CombinedResponse
import com.torlavan.helbling.data.json.GroupDTO
import com.torlavan.helbling.data.json.StatusDataDto
import com.torlavan.helbling.data.json.StatusDto
import com.torlavan.helbling.data.json.StatusInfoDto
import com.torlavan.helbling.data.json.StatusInfoInputDto
import com.torlavan.helbling.data.json.StatusStructureDTO
import com.torlavan.helbling.data.model.Author
import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.model.Chapter
import com.torlavan.helbling.data.model.Group
import com.torlavan.helbling.data.model.MediaItem
import com.torlavan.helbling.data.model.SchoolLevel
import com.torlavan.helbling.data.model.Sequence
import com.torlavan.helbling.data.model.Subchapter
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** DB.save with the server replacement's structures read by the app's Moshi. */
@RunWith(RobolectricTestRunner::class)
class DbTest {

    private val realm = Realm.getDefaultInstance()
    private val moshi = GlobalContext.get().get<Moshi>()

    @After
    fun stop() = AppRunner.stop()

    @Test
    fun saveWithoutGroup() {
        val book = CombinedResponse(books = listOf(BookDTOwithID("4101", read<BookDTO>("book-4101"))),
            statusDto = status("9783990901014", "7", null, ""))
        DB.save(realm, book)
        val saved = DB.findBook(realm, "4101")!!
        assertNull(saved.group)
        // The status's version and input become version and usedCode; the null valid is stored as
        // true and the empty validTo as null.
        assertEquals("7" to "9783990901014", saved.version to saved.usedCode)
        assertTrue(saved.valid)
        assertNull(saved.validTo)
        assertEquals(listOf(0, 1, 2), saved.chapters!!.map { it.sort }.sorted())
        val addedAt = saved.addedAt
        // The pause makes a fresh timestamp differ from the first one, so the equality below
        // proves that addedAt was kept.
        Thread.sleep(5)

        // saved again: replaced, its chapters not doubled, its added date kept
        DB.save(realm, book)
        assertEquals(3, DB.findBook(realm, "4101")!!.chapters!!.size)
        assertEquals(addedAt, DB.findBook(realm, "4101")!!.addedAt)
        assertEquals(listOf("4101"), DB.getBooks(realm).map { it.id })
    }

    @Test
    fun saveWithGroup() {
        val root = read<GroupDTO>("group-4200").groupStructure.first()
        val status = status("9783990902011", "3", false, "2099-12-31T23:59:59+0100")
        DB.save(realm, CombinedResponse(root, listOf(BookDTOwithID("5201", read("book-5201"))), status))
        // The sub-group is saved with its parent's id as the fourth argument, which the assertions
        // below show becomes its group link.
        DB.save(realm, CombinedResponse(root.groups.first(), listOf(BookDTOwithID("5211", read("book-5211"))), status, "4200"))

        assertNull(DB.findGroup(realm, "4200")!!.group)
        assertEquals("4200", DB.findGroup(realm, "4210")!!.group!!.id)
        assertEquals("4200", DB.findBook(realm, "5201")!!.group!!.id)
        val inSubGroup = DB.findBook(realm, "5211")!!
        assertEquals("4210", inSubGroup.group!!.id)
        // Unlike the null in the first test, an explicit false is kept.
        assertFalse(inSubGroup.valid)
        assertEquals("2099-12-31T23:59:59+0100", inSubGroup.validTo)
        // getBooks lists only books outside any group, so both grouped books are missing.
        assertTrue(DB.getBooks(realm).isEmpty())
    }

    @Test
    fun shelfListsUngroupedBooksByTitleThenSubtitleAndTopLevelGroupsByTitle() {
        realm.executeTransaction {
            val series = it.copyToRealm(Group(id = "g1", title = "Series"))
            it.copyToRealm(Group(id = "g2", title = "Atlas"))
            it.copyToRealm(Group(id = "g3", title = "Extra", group = series))
            it.copyToRealm(Book(id = "b1", title = "Maths", subtitle = "2"))
            it.copyToRealm(Book(id = "b2", title = "English", subtitle = "B"))
            it.copyToRealm(Book(id = "b3", title = "Maths", subtitle = "1"))
            it.copyToRealm(Book(id = "b4", title = "Art", group = series))
        }
        // b4 is in a group and left out; the rest sort by title, then subtitle: English B, Maths
        // 1, Maths 2.
        assertEquals(listOf("b2", "b3", "b1"), firstOf(DB.getBooksFlow(realm)).map { it.id })
        // g3 has a parent group and is left out; Atlas comes before Series.
        assertEquals(listOf("g2", "g1"), firstOf(DB.getGroupsFlow(realm)).map { it.id })
    }

    @Test
    fun deleteBookRemovesTheBookAndItsChildrenOnly() {
        // Each book gets one row of every child type, each linked back to its book, so a delete
        // that followed the wrong links would leave rows behind or remove rows of b2.
        realm.executeTransaction {
            for (id in listOf("b1", "b2")) {
                val book = it.copyToRealm(Book(id = id))
                it.copyToRealm(Author(book = book))
                it.copyToRealm(SchoolLevel(book = book))
                val chapter = it.copyToRealm(Chapter(book = book))
                val subchapter = it.copyToRealm(Subchapter(chapter = chapter, book = book))
                val mediaItem = it.copyToRealm(MediaItem(subchapter = subchapter, book = book))
                it.copyToRealm(Sequence(mediaItem = mediaItem, book = book))
            }
        }
        DB.deleteBook(realm, "b1")
        // Deleting an unknown id must neither throw nor touch other rows.
        DB.deleteBook(realm, "absent")
        assertEquals(listOf("b2"), realm.where<Book>().findAll().map { it.id })
        assertEquals(listOf("b2"), realm.where<Author>().findAll().map { it.book!!.id })
        assertEquals(listOf("b2"), realm.where<SchoolLevel>().findAll().map { it.book!!.id })
        assertEquals(listOf("b2"), realm.where<Chapter>().findAll().map { it.book!!.id })
        assertEquals(listOf("b2"), realm.where<Subchapter>().findAll().map { it.book!!.id })
        assertEquals(listOf("b2"), realm.where<MediaItem>().findAll().map { it.book!!.id })
        assertEquals(listOf("b2"), realm.where<Sequence>().findAll().map { it.book!!.id })
    }

    private fun <T> firstOf(flow: Flow<List<T>>): List<T> {
        var result: List<T>? = null
        // Unconfined starts the collector right here. idle then runs any main-looper work that its
        // first emission waits on, and result!! fails the test if nothing came.
        GlobalScope.launch(Dispatchers.Unconfined) { result = flow.first() }
        AppRunner.idle()
        return result!!
    }

    private inline fun <reified T> read(name: String): T =
        moshi.adapter(T::class.java).fromJson(javaClass.getResource("/server-data/$name.json")!!.readText())!!

    /**
     * Only the input, version, valid flag and validTo vary; status 1 "OK" and the other fields of
     * the single structure entry stay fixed.
     */
    private fun status(input: String, version: String, valid: Boolean?, validTo: String) = StatusDto(
        StatusInfoDto(1, "OK", StatusInfoInputDto(input)),
        StatusDataDto(valid, validTo, listOf(StatusStructureDTO(null, null, version, 0, null, null, null, null)), 0, input))
}
