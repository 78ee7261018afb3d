// Stand-in for Realm's io.realm.Realm: every instance shares one process-wide in-memory object store.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper

import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.IdentityHashMap

class Realm private constructor() {

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(clazz)

    /** Writes are serialized; if the block throws, objects added or deleted in it are restored. */
    fun executeTransaction(transaction: (Realm) -> Unit) = RealmStore.transaction { transaction(this) }

    /**
     * Works outside a transaction and makes the argument itself managed and returns it; Realm
     * throws IllegalStateException without an open write transaction and returns a managed copy.
     */
    fun <E : RealmObject> copyToRealm(obj: E): E = RealmStore.put(obj, false)

    /** An object whose @PrimaryKey value is already stored updates that stored object, which is returned. */
    fun <E : RealmObject> copyToRealmOrUpdate(obj: E): E = RealmStore.put(obj, true)

    /**
     * Does nothing, so the instance stays usable; Realm throws IllegalStateException on use after
     * close.
     */
    fun close() {}

    companion object {
        /** Starts an empty store, as a fresh app's database would be. */
        @JvmStatic
        fun init(context: Context) = RealmStore.reset()

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {}

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm()
    }
}

internal object RealmStore {
    const val UNMANAGED = 0
    const val MANAGED = 1
    const val DELETED = 2

    private val objects = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private val listening = Collections.newSetFromMap(IdentityHashMap<RealmResults<*>, Boolean>())
    private val fieldsByClass = HashMap<Class<*>, List<Field>>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Bumped on every change, so live results know when to re-run their query. */
    @Volatile
    var version = 0L
        private set

    fun post(action: () -> Unit) {
        // Always the main looper; Realm notifies on the looper thread that registered each
        // listener.
        mainHandler.post(action)
    }

    @Synchronized
    fun reset() {
        objects.values.flatten().forEach { it.realmState = DELETED }
        objects.clear()
        version++
    }

    @Synchronized
    fun transaction(block: () -> Unit) {
        // Only which objects are stored is saved, so field values written in a failed block stay
        // written; Realm cancels the whole transaction, field changes included.
        val before = objects.mapValues { ArrayList(it.value) }
        try {
            block()
        } catch (e: Throwable) {
            objects.values.flatten().forEach { it.realmState = DELETED }
            objects.clear()
            before.forEach { (clazz, list) -> objects[clazz] = list; list.forEach { it.realmState = MANAGED } }
            throw e
        } finally {
            version++
        }
        val targets = listening.toList()
        if (targets.isNotEmpty()) post { targets.forEach { it.notifyListeners() } }
    }

    @Synchronized
    fun listen(results: RealmResults<*>, on: Boolean) {
        if (on) listening.add(results) else listening.remove(results)
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> all(clazz: Class<E>): List<E> = objects[clazz]?.toList() as List<E>? ?: emptyList()

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> put(obj: E, update: Boolean): E = store(obj, update, IdentityHashMap()) as E

    @Synchronized
    fun remove(obj: RealmObject) {
        objects[obj.javaClass]?.removeAll { it === obj }
        obj.realmState = DELETED
        version++
    }

    private fun store(obj: RealmObject, update: Boolean, seen: MutableMap<RealmObject, RealmObject>): RealmObject {
        if (obj.realmState == MANAGED) return obj
        seen[obj]?.let { return it }
        seen[obj] = obj
        val data = fields(obj.javaClass).filter { !it.isAnnotationPresent(LinkingObjects::class.java) }
        data.forEach { field -> (field.get(obj) as? RealmObject)?.let { field.set(obj, store(it, update, seen)) } }
        val list = objects.getOrPut(obj.javaClass) { ArrayList() }
        val key = data.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        val existing = key?.let { list.firstOrNull { stored -> key.get(stored) == key.get(obj) } }
        version++
        if (existing != null) {
            require(update) { "Primary key value already exists: ${key.get(obj)}" }
            data.forEach { it.set(existing, it.get(obj)) }
            seen[obj] = existing
            return existing
        }
        fields(obj.javaClass).forEach { field ->
            field.getAnnotation(LinkingObjects::class.java)?.let { field.set(obj, backlinks(field, it.value, obj)) }
        }
        obj.realmState = MANAGED
        list.add(obj)
        return obj
    }

    /** Live results of the field's element type whose [linkField] points to [target]. */
    @Suppress("UNCHECKED_CAST")
    private fun backlinks(field: Field, linkField: String, target: RealmObject): RealmResults<*> {
        val type = (field.genericType as ParameterizedType).actualTypeArguments[0] as Class<RealmObject>
        return RealmQuery(type).filter(linkField) { it === target }.findAll()
    }

    @Synchronized
    fun field(clazz: Class<*>, name: String): Field =
        fields(clazz).firstOrNull { it.name == name } ?: throw IllegalArgumentException("No field '$name' in ${clazz.simpleName}")

    private fun fields(clazz: Class<*>): List<Field> = fieldsByClass.getOrPut(clazz) {
        generateSequence(clazz) { it.superclass }
            .takeWhile { it != RealmObject::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }
            .toList()
    }
}
