/*
 * Adapts a Realm query into a Flow that emits the full result list once loaded and after each
 * change, until collection stops.
 */
package com.torlavan.helbling.data.model

import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <S : RealmObject> RealmQuery<S>.flowAll(): Flow<List<S>> = callbackFlow {
    val listener = RealmChangeListener<RealmResults<S>> {
        offer(it)
    }

    val query = this@flowAll.findAllAsync()
    query.addChangeListener(listener)

    // Runs when collection ends, detaching the listener.
    awaitClose {
        query.removeAllChangeListeners()
    }
}
