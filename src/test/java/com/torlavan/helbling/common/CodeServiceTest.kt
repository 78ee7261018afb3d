/*
 * Checks ISBN check digits in both lengths, with separators ignored, and the split between ISBNs
 * and other codes.
 */
package com.torlavan.helbling.common

import com.torlavan.helbling.data.model.CodeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CodeServiceTest {

    @Test
    fun isbn13() {
        // The first twelve digits, weighted 1, 3, 1 and so on, sum to 116, and 10 − 116 mod 10
        // gives the check digit 4, so the same digits ending in 5 fail.
        assertTrue(CodeService.isValidIsbn("978-3-99090-101-4"))
        assertTrue(CodeService.isValidIsbn("978 3990 9010 14"))
        assertTrue(CodeService.isValidIsbn("9780000000040")) // a check sum of 10 is written 0
        assertFalse(CodeService.isValidIsbn("9783990901015"))
        assertFalse(CodeService.isValidIsbn("978399090101A"))
        assertFalse(CodeService.isValidIsbn("97839909010140"))
    }

    @Test
    fun isbn10() {
        assertTrue(CodeService.isValidIsbn("0-306-40615-2"))
        assertTrue(CodeService.isValidIsbn("080442957X"))
        // ISBN-10 weights run from 10 down to 2. Here 30 + 14 = 44 divides by 11, so the check 11
        // is written 0; for 080442957 the check is 10, which must be X.
        assertTrue(CodeService.isValidIsbn("3000000070"))
        assertFalse(CodeService.isValidIsbn("0306406153"))
        assertFalse(CodeService.isValidIsbn("0804429570"))
    }

    @Test
    fun codeType() {
        assertEquals(CodeType.ISBN, CodeService.getCodeType("978-3-99090-101-4"))
        // This string is no valid ISBN, yet it is typed ISBN, so getCodeType does not require a
        // valid check digit.
        assertEquals(CodeType.ISBN, CodeService.getCodeType("11223344-test"))
        assertEquals(CodeType.CODE, CodeService.getCodeType("HEL40017852"))
        assertEquals(CodeType.CODE, CodeService.getCodeType(""))
    }
}
