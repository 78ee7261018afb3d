/*
 * Maps stored string theme ids to app style resources, and forId turns an id back into a theme.
 */
package com.torlavan.helbling.data.model

import com.torlavan.helbling.R

enum class ThemeType(val id: String, val styleResId: Int) {

  DEFAULT(id = "0", styleResId = R.style.AppTheme),
  PLAYWAY(id = "1", styleResId = R.style.AppTheme_PlayWay),
  TYPE2(id = "2", styleResId = R.style.AppTheme_LayoutType2),
  TYPE3(id = "3", styleResId = R.style.AppTheme_LayoutType3),
  TYPE4(id = "4", styleResId = R.style.AppTheme_LayoutType4),
  TYPE5(id = "5", styleResId = R.style.AppTheme_LayoutType5),
  TYPE6(id = "6", styleResId = R.style.AppTheme_PlayWay_LayoutType6),
  /**
   * GAME reuses the DEFAULT style but keeps its own id, so forId("7") still returns GAME.
   */
  GAME(id = "7", styleResId = R.style.AppTheme),
  TYPE8(id = "8", styleResId = R.style.AppTheme_LayoutType4_Subtype8);

  companion object {

    /**
     * Unknown or null ids fall back to DEFAULT, so forId("9") and forId(null) both give DEFAULT.
     */
    fun forId(id: String?) = values().firstOrNull { it.id == id } ?: DEFAULT

  }
}
