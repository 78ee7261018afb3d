// Stand-in for Realm's io.realm.RealmConfiguration; the in-memory store ignores its settings.
package io.realm

class RealmConfiguration private constructor() {

    class Builder {
        /**
         * Each builder method ignores its argument and returns the builder, unlike Realm, which
         * records the setting.
         */
        fun allowWritesOnUiThread(allow: Boolean): Builder = this
        fun schemaVersion(version: Long): Builder = this
        fun migration(migration: RealmMigration): Builder = this
        fun build(): RealmConfiguration = RealmConfiguration()
    }
}
