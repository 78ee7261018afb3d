/*
 * Builds the navigation actions that leave the books screen, all through companion factories
 * because the constructor is private. The imprint action carries no arguments. The group and html
 * actions put their single string into a Bundle under the key "groupId" or "url". Those keys must
 * match the argument names the destinations read.
 */
package com.torlavan.helbling.ui.books

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torlavan.helbling.R

class BooksFragmentDirections private constructor() {
    /**
     * Being a data class gives equality by groupId, so two directions to the same group compare
     * equal.
     */
    private data class ToGroup(val groupId: String) : NavDirections {
        override fun getActionId(): Int = R.id.toGroup

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("groupId", this.groupId)
            return result
        }
    }

    private data class ToHtml(val url: String) : NavDirections {
        override fun getActionId(): Int = R.id.toHtml

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
    }

    companion object {
        fun toImprint(): NavDirections = ActionOnlyNavDirections(R.id.toImprint)

        fun toGroup(groupId: String): NavDirections = ToGroup(groupId)

        fun toHtml(url: String): NavDirections = ToHtml(url)
    }
}
