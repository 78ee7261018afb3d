// Stand-in for Realm's io.realm.RealmQuery: filters and sorts the in-memory store by reflection on model fields.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private val clazz: Class<E>) {
    private val filters = ArrayList<(E) -> Boolean>()
    private var order: Comparator<E>? = null

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = filter(fieldName) { it == value }

    fun isNull(fieldName: String): RealmQuery<E> = filter(fieldName) { it == null }

    internal fun filter(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> = apply {
        val field = RealmStore.field(clazz, fieldName)
        filters.add { test(field.get(it)) }
    }

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> = apply {
        val field = RealmStore.field(clazz, fieldName)
        val byField = Comparator<E> { a, b -> compareValues(field.get(a) as Comparable<*>?, field.get(b) as Comparable<*>?) }
        val directed = if (sortOrder == Sort.DESCENDING) byField.reversed() else byField
        order = order?.then(directed) ?: directed
    }

    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort): RealmQuery<E> =
        sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2)

    internal fun evaluate(): List<E> = synchronized(RealmStore) {
        val matches = RealmStore.all(clazz).filter { obj -> filters.all { it(obj) } }
        order?.let { matches.sortedWith(it) } ?: matches
    }

    fun findFirst(): E? = evaluate().firstOrNull()

    /**
     * The query runs on first access and again after any store change, not at this call as in
     * Realm.
     */
    fun findAll(): RealmResults<E> = RealmResults(this)

    /** Results are available at once; listeners added right away are notified once, on the main looper. */
    fun findAllAsync(): RealmResults<E> = findAll().also { results -> RealmStore.post { results.notifyListeners() } }
}
