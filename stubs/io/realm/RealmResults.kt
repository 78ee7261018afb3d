// Stand-in for Realm's io.realm.RealmResults: a live list that re-runs its query whenever the store has changed.
package io.realm

import java.util.concurrent.CopyOnWriteArrayList

class RealmResults<E : RealmObject> internal constructor(private val query: RealmQuery<E>) : java.util.AbstractList<E>() {
    private val listeners = CopyOnWriteArrayList<RealmChangeListener<RealmResults<E>>>()
    private var cache: List<E> = emptyList()
    private var version = -1L

    private fun current(): List<E> = synchronized(RealmStore) {
        if (version != RealmStore.version) {
            cache = query.evaluate()
            version = RealmStore.version
        }
        cache
    }

    override val size: Int get() = current().size

    override fun get(index: Int): E = current()[index]

    /**
     * Deletes at any time without checking for a write transaction, unlike Realm, where
     * deleteAllFromRealm outside a transaction throws IllegalStateException.
     */
    fun deleteAllFromRealm(): Boolean = synchronized(RealmStore) {
        val matches = current()
        matches.forEach { it.deleteFromRealm() }
        matches.isNotEmpty()
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.add(listener)
        RealmStore.listen(this, true)
    }

    fun removeAllChangeListeners() {
        listeners.clear()
        RealmStore.listen(this, false)
    }

    internal fun notifyListeners() = listeners.forEach { it.onChange(this) }
}
