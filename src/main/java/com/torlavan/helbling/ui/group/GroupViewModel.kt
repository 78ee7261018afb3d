/*
 * Holds a group found by id in the default Realm. The Realm stays open for the view model's life
 * and is closed in onCleared.
 */
package com.torlavan.helbling.ui.group

import com.torlavan.helbling.data.DB
import com.torlavan.helbling.data.model.Group
import com.torlavan.helbling.ui.base.BaseViewModel
import io.realm.Realm

class GroupViewModel : BaseViewModel() {

    private val realm = Realm.getDefaultInstance()
    var group: Group? = null

    fun loadGroup(groupId: String) {
        // If no group matches, group stays null.
        DB.findGroup(realm, groupId)?.let {
            group = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }
}
