/*
 * Carries the groupId navigation argument to and from a Bundle under the key groupId. fromBundle
 * rejects a missing or null value, so every instance holds a non-null id.
 */
package com.torlavan.helbling.ui.group

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupFragmentArgs(val groupId: String) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("groupId", this.groupId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(GroupFragmentArgs::class.java.classLoader)
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return GroupFragmentArgs(__groupId)
        }
    }
}
