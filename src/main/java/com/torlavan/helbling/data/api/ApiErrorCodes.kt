package com.torlavan.helbling.data.api

import com.torlavan.helbling.R
import com.torlavan.helbling.common.IResProvider

object ApiErrorCodes {

    /*
         {
           "errorcode": -5000,
           "errormessage": "No content",
           "message": "No material code found"
         } if the isbn doesn't match a book anymore (no type and value) at #get-material-code-info/{type}/{input}#
     */
    const val ERROR_NO_CONTENT = -5000

    /**
     * If the URL is site.com/PARAM1/data, PARAM1 is the type.
     * One of 'isbn', 'codigo' or 'dbid'.
     */
    const val ERROR_NO_TYPE = -2001

    /**
     * If the URL is site.com/type/PARAM2, PARAM2 is the value.
     */
    const val ERROR_NO_VALUE = -2002

    /**
     * If the URL is site.com/PARAM1/data, PARAM1 must be
     * one of 'isbn', 'codigo' or 'dbid'.
     * It must be lowercase.
     */
    const val ERROR_TYPE_INVALID = -2003

    /**
     * If the URL is site.com/data/PARAM2, PARAM2 must be
     * a numeric code 'HEL<numeric_code>'
     * No spaces, no pre-space, no post-space, etc.
     */
    const val ERROR_INVALID_CODE = -2004

    /**
     * If the URL is site.com/dbid/PARAM2, PARAM2 must be
     * a numeric code, with no spaces, no pre-space, no post-space, etc.
     */
    const val ERROR_DBID_NOT_FOUND = -2005

    /**
     * If the URL is site.com/isbn/PARAM2, PARAM2 must be
     * a valid ISBN code. Dashes are allowed. No spaces, pre-spaces,
     * post-spaces, etc.
     */
    const val ERROR_INVALID_ISBN = -2006

    /**
     * If the URL is site.com/code/PARAM2, PARAM2 must be linked
     * to some ISBN. If the code is not linked (assigned to an ISBN)
     * an error is returned.
     */
    const val ERROR_CODE_NOT_LINKED = -2007

    /**
     * If the URL is site.com/isbn/PARAM2, PARAM2 is not
     * assigned to an existing ISBN.
     */
    const val ERROR_ISBN_NOT_FOUND = -2008

    /**
     * Four lookup failures share the invalid-ISBN string. Every other value gets the no-content
     * message, including ERROR_CODE_NOT_LINKED and unknown codes.
     */
    fun getErrorMessageForCode(res: IResProvider, code: Int): String {
        return when (code)
        {
            ERROR_ISBN_NOT_FOUND -> res.getString(R.string.error_code_isbn_invalid)
            ERROR_INVALID_ISBN -> res.getString(R.string.error_code_isbn_invalid)
            ERROR_DBID_NOT_FOUND -> res.getString(R.string.error_code_isbn_invalid)
            ERROR_INVALID_CODE -> res.getString(R.string.error_code_isbn_invalid)
            else -> res.getString(R.string.error_no_content)
        }
    }

    /**
     * This is true for every code defined in this object and false for any other value. A new
     * constant must be listed here to count as a removed book.
     */
    fun bookNoLongerAvailable(code: Int): Boolean {
        return when (code)
        {
            ERROR_ISBN_NOT_FOUND -> true
            ERROR_CODE_NOT_LINKED -> true
            ERROR_INVALID_ISBN -> true
            ERROR_DBID_NOT_FOUND -> true
            ERROR_INVALID_CODE -> true
            ERROR_TYPE_INVALID -> true
            ERROR_NO_VALUE -> true
            ERROR_NO_TYPE -> true
            ERROR_NO_CONTENT -> true
            else -> false
        }
    }
}
