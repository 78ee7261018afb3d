/*
 * Upgrades an older Realm schema to the current one. Each step is guarded by `oldVersion <= n`, so
 * a database at version v runs every later step in order. For example, a database at version 2
 * runs the 2→3 through 6→7 blocks. The order matters because later steps change classes and fields
 * that earlier steps create. `newVersion` is only logged.
 */
package com.torlavan.helbling.data

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema

import java.util.Date

import timber.log.Timber

class DbMigration : RealmMigration {

    /**
     * 0 -> 1
     * - added description field to Book
     * - added usedCode field to Book
     * - added School Level
     *
     * 1 -> 2
     * - added Group
     * - added group link to Book
     *
     * 2 -> 3
     * - added jwMediaId field to Sequence
     *
     * 3 -> 4
     * - added validTo field to book
     * - added footerImage field to book
     * - added valid field to book
     *
     * 4 -> 5
     * - added fullscreen field to Sequence
     * - added url field to Sequence
     *
     * 5 -> 6
     * - added overlayText field
     * - added overlayTextColor field
     * - added overlayBackgroundColor field
     *
     * 6 -> 7
     * - added sort field to Chapter, Subchapter, MediaItem and Sequence
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        Timber.d("migrating db from version %d to %d", oldVersion, newVersion)

        val schema: RealmSchema = realm.schema
        // Only version 0 lacks `SchoolLevel` and the description and used-code fields;
        // `SchoolLevel` rows link back to their book.
        if (oldVersion == 0L) {
            val bookSchema = schema["Book"]!!

            schema.create("SchoolLevel")
                .addField("name", String::class.java, FieldAttribute.REQUIRED)
                .addField("iscedLevel", String::class.java, FieldAttribute.REQUIRED)
                .addRealmObjectField("book", bookSchema)

            bookSchema
                .addField("description", String::class.java)
                .addField("usedCode", String::class.java)
        }
        if (oldVersion <= 1L) {
            // Group links to itself, so groups can nest under a parent group.
            val groupSchema = schema.createWithPrimaryKeyField(
                "Group",
                "id", String::class.java, FieldAttribute.REQUIRED
            )
                .addField("title", String::class.java, FieldAttribute.REQUIRED)
                .addField("subtitle", String::class.java, FieldAttribute.REQUIRED)
                .addField("description", String::class.java, FieldAttribute.REQUIRED)
                .addField("imagePath", String::class.java, FieldAttribute.REQUIRED)
                .addField("headerImagePath", String::class.java, FieldAttribute.REQUIRED)
                .addField("version", String::class.java)
                .addField("layoutType", String::class.java)
                .addField("usedCode", String::class.java)
                .addField("addedAt", Date::class.java)
                .addField("updatedAt", Date::class.java)

            groupSchema.addRealmObjectField("group", groupSchema)

            val bookSchema = schema["Book"]!!
            // The old `groupId` column is dropped without its values being turned into group
            // links, so existing books end up with no group.
            bookSchema
                .addRealmObjectField("group", groupSchema)
                .removeField("groupId")
                .addField("headerImage", String::class.java)

            schema["Chapter"]!!.addField("image", String::class.java)
            schema["Subchapter"]!!.addField("image", String::class.java)
                .addField("color", String::class.java)
        }
        if (oldVersion <= 2L) {
            val sequenceSchema = schema["Sequence"]!!
            // The field is required, so Realm fills existing Sequence rows with its default rather
            // than a value from the book data.
            sequenceSchema.addField("jwMediaId", String::class.java, FieldAttribute.REQUIRED)
        }
        if (oldVersion <= 3L) {
            val bookSchema = schema["Book"]!!
            // Every stored book is marked valid, and its version is overwritten with the fixed
            // string "forceUpdate".
            bookSchema
                .addField("validTo", String::class.java)
                .addField("footerImage", String::class.java)
                .addField("valid", Boolean::class.java, FieldAttribute.REQUIRED)
                .transform { obj ->
                    obj.setBoolean("valid", true)
                    obj.setString("version", "forceUpdate")
                }
        }
        if (oldVersion <= 4L) {
            schema["Sequence"]!!
                .addField("fullscreen", Boolean::class.java, FieldAttribute.REQUIRED)
                .addField("url", String::class.java)
        }
        if (oldVersion <= 5L) {
            schema["Book"]!!
                .addField("overlayText", String::class.java)
                .addField("overlayTextColor", String::class.java)
                .addField("overlayBackgroundColor", String::class.java)
        }
        if (oldVersion <= 6L) {
            // The new sort fields start at Realm's default for every existing row; `colorDark` and
            // `sequenceNumber` are removed without copying their values anywhere.
            schema["Chapter"]!!
                .addField("sort", Int::class.java, FieldAttribute.REQUIRED)
                .removeField("colorDark")

            schema["Subchapter"]!!
                .addField("sort", Int::class.java, FieldAttribute.REQUIRED)

            schema["MediaItem"]!!
                .addField("sort", Int::class.java, FieldAttribute.REQUIRED)

            schema["Sequence"]!!
                .addField("sort", Int::class.java, FieldAttribute.REQUIRED)
                .removeField("sequenceNumber")

            // The version of every stored book is overwritten with the same fixed string again, as
            // in step 3→4.
            schema["Book"]!!
                .removeField("statusbarColor")
                .transform { it.setString("version", "forceUpdate") }
        }

        Timber.d("db migration finished")
    }
}
