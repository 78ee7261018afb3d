// Replacement for SubtitleCollapsingToolbarLayout (a CollapsingToolbarLayout with a subtitle, not served): keeps the subtitle, draws only the title.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet

class SubtitleCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs) {
    var subtitle: CharSequence? = null
}
