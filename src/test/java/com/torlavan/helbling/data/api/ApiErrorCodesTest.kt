/*
 * Checks how ApiErrorCodes turns numeric error codes into a message and into the decision that a
 * book is no longer available. The fake IResProvider returns the resource id as text, so each
 * message assertion compares resource ids and needs no Android resources.
 */
package com.torlavan.helbling.data.api

import com.torlavan.helbling.R
import com.torlavan.helbling.common.IResProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiErrorCodesTest {

    /**
     * Returning the id itself shows which string resource getErrorMessageForCode chose; any
     * formatting arguments are ignored.
     */
    private val res = object : IResProvider {
        override fun getString(stringResId: Int, vararg arguments: Any?) = stringResId.toString()
    }

    @Test
    fun errorMessageForCode() {
        listOf(-2008, -2006, -2005, -2004).forEach {
            assertEquals("$it", R.string.error_code_isbn_invalid.toString(), ApiErrorCodes.getErrorMessageForCode(res, it))
        }
        listOf(-2007, -5000, -1).forEach {
            assertEquals("$it", R.string.error_no_content.toString(), ApiErrorCodes.getErrorMessageForCode(res, it))
        }
    }

    @Test
    fun bookNoLongerAvailable() {
        listOf(-5000, -2001, -2002, -2003, -2004, -2005, -2006, -2007, -2008).forEach {
            assertTrue("$it", ApiErrorCodes.bookNoLongerAvailable(it))
        }
        listOf(1, 0, -2009, 404).forEach { assertFalse("$it", ApiErrorCodes.bookNoLongerAvailable(it)) }
    }
}
