/*
 * Checks ThemeType.forId, which maps a layout id string to a theme type and its style resource.
 * Unknown ids and null both fall back to DEFAULT.
 */
package com.torlavan.helbling.data.model

import com.torlavan.helbling.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeTypeTest {

    @Test
    fun forId() {
        assertEquals(ThemeType.TYPE8, ThemeType.forId("8"))
        assertEquals(R.style.AppTheme_LayoutType4_Subtype8, ThemeType.forId("8").styleResId)
        // GAME keeps its own type but the default style.
        assertEquals(ThemeType.GAME to R.style.AppTheme, ThemeType.forId("7").let { it to it.styleResId })
        // "9" has no type of its own, so it falls back in the same way as null.
        assertEquals(ThemeType.DEFAULT, ThemeType.forId("9"))
        assertEquals(ThemeType.DEFAULT, ThemeType.forId(null))
    }
}
