/*
 * Lists the fixed set of failures for adding a book. Each is an Exception that carries the data
 * its message needs and a flag for whether support can be contacted.
 */
package com.torlavan.helbling.ui.books.add

import com.torlavan.helbling.ProductGroup
import com.torlavan.helbling.R
import com.torlavan.helbling.common.IResProvider
import com.torlavan.helbling.ui.common.Util
import com.torlavan.helbling.ui.common.readableDate

sealed class AddBookError(var canContactSupport: Boolean = false) : Exception() {
    class CodeInvalidError(private val codeValidUntil: String?) : AddBookError(true) {
        fun getErrorText(res: IResProvider): String {
            // If a validity date is present and parses, the message includes it in readable form.
            // A null or unparseable date falls back to the plain invalid-code text.
            return codeValidUntil?.let { Util.parseDate(codeValidUntil)?.readableDate }?.let { dateString ->
                res.getString(R.string.code_invalid_error_with_date_text, dateString)
            } ?: res.getString(R.string.code_invalid_error_text)
        }
    }

    class CodeValidNoContentError(val noContentResponse: String) : AddBookError(true)
    class WrongProductGroupError(val group: ProductGroup, val name: String) : AddBookError(true)
    class WrongReturnCode(val returnCode: Int) : AddBookError(true)
    class AlreadyAddedError : AddBookError(false)
    class Other(val underlyingError: Throwable) : AddBookError(false)
}
