// Stand-in for android-pdf-viewer's PDFView (a PDF renderer, not served): reads the document and counts its pages, shows nothing.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.io.InputStream

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var pageCount = 0
        private set

    fun fromStream(stream: InputStream?) = Configurator(stream)

    inner class Configurator(private val stream: InputStream?) {
        // Counts synchronously, where the library decodes on a background thread.
        fun load() {
            val text = stream?.use { String(it.readBytes(), Charsets.ISO_8859_1) } ?: ""
            pageCount = Regex("/Type\\s*/Page\\b").findAll(text).count()
        }
    }
}
