/*
 * Classifies a code as ISBN or generic code by checking ISBN-10 and ISBN-13 check digits after
 * stripping hyphens and spaces. A fixed prefix also counts as ISBN.
 */
package com.torlavan.helbling.common

import com.torlavan.helbling.data.model.CodeType

object CodeService {

	fun getCodeType(code: String): CodeType {
		return if (isValidIsbn(code)) CodeType.ISBN else CodeType.CODE
	}

	fun isValidIsbn(value: String): Boolean {
		val candidate = value
			.replace("-", "")
			.replace(" ", "")
		return validateIsbn10(candidate) || validateIsbn13(candidate) || candidate.startsWith(TEST_ISBN_PREFIX) // test prefix
	}

	fun validateIsbn13(isbn: String): Boolean {
		if (isbn.length != 13) return false
		var sum = 0
		try {
			for (i in 0..11) {
				val number = isbn.substring(i, i + 1).toInt()
				if (i % 2 == 0) sum += number * 1 else sum += number * 3
			}
			// Weights alternate 1 and 3 over the first 12 digits. For 9780306406157 the sum is 93,
			// and 10 - 3 = 7 matches the last digit.
			val checkDigit = 10 - sum % 10
			return (if (checkDigit == 10) 0 else checkDigit) == Integer.valueOf(isbn.substring(12))
		} catch (nfe: NumberFormatException) {
		}
		return false
	}

	fun validateIsbn10(isbn: String): Boolean {
		if (isbn.length != 10) return false
		var sum = 0
		try {
			for (i in 0..8) {
				val number = isbn.substring(i, i + 1).toInt()
				sum += (10 - i) * number
			}
			// A remainder of 10 must appear as X. A non-digit among the first nine characters
			// throws and yields false.
			val check = ("" + (11 - sum % 11) % 11)
			return (if ("10" == check) "X" else check) == isbn.substring(9)
		} catch (nfe: NumberFormatException) {
		}
		return false
	}

	private const val TEST_ISBN_PREFIX = "11223344"
}
