/*
 * Stores and reads books and groups in a Realm passed in by the caller. Read methods return only
 * top-level books and groups, those whose group link is null. `save` writes a combined response's
 * group and books in one transaction, and `update` rewrites one stored book. Both end in
 * `saveOrUpdate`, which deletes a stored book's child objects and rebuilds them from the DTO tree.
 * `saveOrUpdate` and `deleteRelatedObjects` write without opening a transaction, so they must run
 * inside one.
 */
package com.torlavan.helbling.data

import com.torlavan.helbling.common.BookEventBus
import com.torlavan.helbling.data.api.Mapper
import com.torlavan.helbling.data.json.BookDTO
import com.torlavan.helbling.data.json.CombinedResponse
import com.torlavan.helbling.data.json.StatusDto
import com.torlavan.helbling.data.json.UpdatesResponse
import com.torlavan.helbling.data.model.Book
import com.torlavan.helbling.data.model.Group
import com.torlavan.helbling.data.model.flowAll

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

object DB {

    /**
     * Returns the first match or null; `save` uses it to resolve a new group's parent.
     */
    fun findGroup(realm: Realm, id: String): Group? =
        realm.where<Group>().equalTo("id", id).findFirst()

    fun findBook(realm: Realm, id: String): Book? =
        realm.where<Book>().equalTo("id", id).findFirst()

    /**
     * Excludes books that belong to a group and orders them by title, then by subtitle when titles
     * are equal.
     */
    fun getBooksFlow(realm: Realm): Flow<List<Book>> = realm.where<Book>()
        .isNull("group")
        .sort("title", Sort.ASCENDING, "subtitle", Sort.ASCENDING)
        .flowAll()

    /**
     * Same filter as `getBooksFlow` but with no sort order.
     */
    fun getBooks(realm: Realm): RealmResults<Book> =
        realm.where<Book>().isNull("group").findAll()

    fun getGroupsFlow(realm: Realm): Flow<List<Group>> =
        realm.where<Group>().isNull("group").sort("title", Sort.ASCENDING).flowAll()

    /**
     * Group and books are written in one transaction, so an exception anywhere cancels the whole
     * write.
     */
    fun save(realm: Realm, data: CombinedResponse) {
        realm.executeTransaction {
            // Without a group DTO, `group` stays null and every book is saved as top-level;
            // otherwise books link to the managed copy returned by `copyToRealmOrUpdate`.
            val group = data.groupDTO?.let { groupDto ->
                Mapper.groupFromJson(groupDto, data.statusDto).apply {
                    data.rootGroupId?.let {
                        this.group = findGroup(realm, it)
                    }
                }
            }?.let {
                realm.copyToRealmOrUpdate(it)
            }

            data.books.forEach {
                // Every book in the response gets the same status data and the same group.
                saveBookToDb(realm, it.book, it.id, data.statusDto, group)
            }
        }
    }

    private fun saveBookToDb(
        realm: Realm,
        bookDto: BookDTO,
        bookId: String,
        statusDto: StatusDto,
        group: Group? = null,
    ) {
        val book = Mapper.bookFromJson(bookDto).apply {
            id = bookId
            // Requires `statusDto.data` and the version of its first structure entry to be
            // present; a null throws and cancels the surrounding transaction.
            version = statusDto.data!!.structure.first().version!!
            usedCode = statusDto.status.input?.materialCode
            this.group = group
            // A missing `codeValid` counts as valid, and a blank `codeValidTo` such as "" or "  "
            // is stored as null.
            valid = statusDto.data.codeValid ?: true
            validTo = if (statusDto.data.codeValidTo.isNullOrBlank()) {
                null
            } else {
                statusDto.data.codeValidTo
            }
        }

        saveOrUpdate(realm, bookId, book, bookDto)
    }

    fun update(realm: Realm, bookId: String, bookDto: BookDTO, material: UpdatesResponse.Material) {
        realm.executeTransaction {
            // The book must already be stored; if not, `!!` throws and the transaction is
            // cancelled.
            val existingBook = findBook(realm, bookId)!!

            val book = Mapper.bookFromJson(bookDto).apply {
                id = bookId
                version = material.version
                // Code and group are not in the update data, so they are carried over from the
                // stored book.
                usedCode = existingBook.usedCode
                group = existingBook.group
                valid = material.codeValid ?: true
                validTo = if (material.codeValidTo.isNullOrBlank()) {
                    null
                } else {
                    material.codeValidTo
                }
            }

            saveOrUpdate(realm, bookId, book, bookDto)
        }
    }

    /** If the given book already exists in the database it will be deleted and added again. */
    private fun saveOrUpdate(realm: Realm, bookId: String, book: Book, bookDto: BookDTO) {
        // For an existing book this fires the update event, carries over `addedAt`, and clears old
        // children before the new ones are added.
        findBook(realm, bookId)?.let {
            BookEventBus.onBookUpdated(bookId)
            book.addedAt = it.addedAt
            deleteRelatedObjects(it)
        }
        // Children link to this managed copy, not to the unmanaged `book`.
        val bookRealm = realm.copyToRealmOrUpdate(book)

        // add all related objects to realm
        bookDto.description.authors.forEach {
            val author = Mapper.authorFromJson(it).apply { this.book = bookRealm }
            realm.copyToRealm(author)
        }
        bookDto.description.schoolLevels?.forEach {
            val level = Mapper.schoolLevelFromJson(it).apply { this.book = bookRealm }
            realm.copyToRealm(level)
        }
        // Each level is indexed within its parent, so subchapter indices restart at 0 for every
        // chapter; for example, the second subchapter of the third chapter gets index 1.
        bookDto.structure.forEachIndexed { chapterIndex, chapterDTO ->
            val chapter = Mapper.chapterFromJson(chapterDTO, chapterIndex).apply { this.book = bookRealm }
            val chapterRealm = realm.copyToRealm(chapter)
            chapterDTO.subchapter.forEachIndexed { subchapterIndex, subchapterDTO ->
                val subchapter = Mapper.subchapterFromJson(subchapterDTO, subchapterIndex).apply {
                    this.chapter = chapterRealm
                    this.book = bookRealm
                }
                val subchapterRealm = realm.copyToRealm(subchapter)
                subchapterDTO.mediaItems.forEachIndexed { mediaIndex, mediaItemDTO ->
                    val mediaItem = Mapper.mediaItemFromJson(mediaItemDTO, mediaIndex).apply {
                        this.subchapter = subchapterRealm
                        this.book = bookRealm
                    }
                    val mediaItemRealm = realm.copyToRealm(mediaItem)
                    mediaItemDTO.sequence.forEachIndexed { sequenceIndex, sequenceDTO ->
                        val sequence = Mapper.sequenceFromJson(sequenceDTO, sequenceIndex).apply {
                            this.mediaItem = mediaItemRealm
                            this.book = bookRealm
                        }
                        realm.copyToRealm(sequence)
                    }
                }
            }
        }
    }

    fun deleteBook(realm: Realm, bookId: String) {
        // An unknown id does nothing and opens no transaction.
        findBook(realm, bookId)?.let { book ->
            realm.executeTransaction {
                deleteRelatedObjects(book)
                book.deleteFromRealm()
            }
        }
    }

    /**
     * Null child collections are skipped; the Book row itself is left for the caller to delete or
     * overwrite.
     */
    private fun deleteRelatedObjects(book: Book) {
        Timber.d("deleting objects related to book '${book.id}'")
        book.authors?.deleteAllFromRealm()
        book.schoolLevels?.deleteAllFromRealm()
        book.chapters?.deleteAllFromRealm()
        book.subchapters?.deleteAllFromRealm()
        book.mediaItems?.deleteAllFromRealm()
        book.sequences?.deleteAllFromRealm()
    }
}
