// Stand-in for Realm's io.realm.RealmObject: models stay plain objects; the store keeps the instances themselves.
package io.realm

abstract class RealmObject {
    @Transient
    internal var realmState = RealmStore.UNMANAGED

    /** True unless the object was deleted from the store. */
    fun isValid(): Boolean = realmState != RealmStore.DELETED

    fun deleteFromRealm() = RealmStore.remove(this)

    /** No snapshot is taken: the stored instance is returned as it is. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> freeze(): E = this as E
}
