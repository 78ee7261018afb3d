/*
 * Shows a web page whose URL comes in through an intent extra, with JavaScript enabled and a
 * progress bar that is visible while the page loads. Callers use launch to build the intent. The
 * WebViewClient hides the bar once a page finishes, and the action bar's home button closes the
 * screen.
 */
package com.torlavan.helbling.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.torlavan.helbling.R
import com.torlavan.helbling.ui.base.BaseActivity
import com.torlavan.helbling.ui.common.setVisibleOrGone
import timber.log.Timber

class SupportActivity : BaseActivity() {

    companion object {
        const val EXTRA_URL = "extra_url"

        /**
         * Starts from any Context; a non-activity context would need FLAG_ACTIVITY_NEW_TASK, and
         * this intent does not add it.
         */
        fun launch(context: Context, url: String) {
            val intent = Intent(context, SupportActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_support)

        val wv = findViewById<WebView>(R.id.support_wv)
        with(wv.settings) {
            javaScriptEnabled = true
        }

        wv.webViewClient = object : WebViewClient() {
            // Hides the progress bar after each page load. Any Throwable raised while doing so is
            // caught and ignored.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    findViewById<ProgressBar>(R.id.loading_pb).setVisibleOrGone(false)
                } catch (e: Throwable) {
                }
            }
        }

        // With no URL extra, nothing is loaded and the progress bar keeps its layout visibility.
        intent.getStringExtra(EXTRA_URL)?.let { url ->
            Timber.d("loading support url: $url")
            findViewById<WebView>(R.id.support_wv).loadUrl(url)
            findViewById<ProgressBar>(R.id.loading_pb).setVisibleOrGone(true)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Home finishes the activity instead of using parent navigation, so the user returns
            // to whatever screen launched it.
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}
