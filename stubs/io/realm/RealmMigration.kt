// Stand-in for Realm's migration API (RealmMigration, DynamicRealm, RealmSchema, ...); inert, as the in-memory store starts empty.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class DynamicRealm internal constructor() {
    val schema = RealmSchema()
}

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }

class RealmSchema internal constructor() {
    private val classes = HashMap<String, RealmObjectSchema>()

    operator fun get(className: String): RealmObjectSchema? = classes[className]

    fun create(className: String): RealmObjectSchema = RealmObjectSchema().also { classes[className] = it }

    /**
     * Ignores the field name, type and attributes, unlike Realm, which adds them as the primary
     * key.
     */
    fun createWithPrimaryKeyField(
        className: String, fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute
    ): RealmObjectSchema = create(className)
}

class RealmObjectSchema internal constructor() {
    /**
     * These return the schema unchanged and transform never calls its function, unlike Realm,
     * which edits the schema and runs transform on each object.
     */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute) = this
    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema) = this
    fun removeField(fieldName: String) = this
    fun transform(function: (DynamicRealmObject) -> Unit) = this
}

class DynamicRealmObject internal constructor() {
    fun setBoolean(fieldName: String, value: Boolean) {}
    fun setString(fieldName: String, value: String?) {}
}
