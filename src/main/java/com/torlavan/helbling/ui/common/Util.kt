/*
 * Helpers for the UI: parsing timestamps, building a support-form URL with app, OS, language and
 * device details, naming the device, and building an intent that opens the app's store page.
 * getSupportLink uses getDeviceName for its hardware field, and parseDate uses the one shared
 * formatter.
 */
package com.torlavan.helbling.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.torlavan.helbling.R
import com.torlavan.helbling.common.playStoreUrl
import com.torlavan.helbling.ui.books.add.AddBookViewModel
import java.text.SimpleDateFormat
import java.util.Date

object Util {

    private const val version = "3.5.0 (35000)"
    /**
     * Z reads a numeric zone offset such as +0100, so a timestamp written with a different zone
     * form does not parse.
     */
    private val dtf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    /**
     * Any parse error returns null instead of throwing.
     */
    fun parseDate(timestamp: String) = try {
        dtf.parse(timestamp)
    } catch (error: Throwable) {
        null
    }

    fun getSupportLink(context: Context, code: String? = null, source: AddBookViewModel.CodeInputSource? = null): String {
        val uriBuilder = Uri.parse("https://www.publisher.example/support/index.php").buildUpon()
            .appendQueryParameter("show", "form")
            .appendQueryParameter("source", "app")
            .appendQueryParameter("system", "Android")
            .appendQueryParameter("software", context.packageName)
            .appendQueryParameter("os", Build.VERSION.RELEASE)
            .appendQueryParameter("version", version)
            .appendQueryParameter("language", context.getString(R.string.language_key))
            .appendQueryParameter("hardware", getDeviceName())
        // The optional fields are added only when given, so a missing value adds no empty
        // parameter.
        if (code != null) uriBuilder.appendQueryParameter("code", code)
        if (source != null) uriBuilder.appendQueryParameter("input", source.name)
        return uriBuilder.build().toString()
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids naming the maker twice: maker Foo with model Foo X1 gives Foo X1, and model X1
        // gives Foo X1.
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    fun getRateIntent(context: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.playStoreUrl))
        var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        // From Lollipop on, NEW_DOCUMENT opens the page as its own task. Older versions use
        // CLEAR_WHEN_TASK_RESET.
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        else
            flags or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        intent.addFlags(flags)
        return intent
    }
}
