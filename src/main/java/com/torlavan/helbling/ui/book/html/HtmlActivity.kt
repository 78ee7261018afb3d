package com.torlavan.helbling.ui.book.html

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import com.torlavan.helbling.databinding.ActivityHtmlBinding
import com.torlavan.helbling.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HtmlActivity : BaseActivity() {
  private val args: HtmlActivityArgs by navArgs()

  private lateinit var binding: ActivityHtmlBinding

  private val vm: HtmlViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityHtmlBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.webview.apply {
      settings.javaScriptEnabled = true
      settings.builtInZoomControls = true
      settings.displayZoomControls = false
      // Caching is off, so every load fetches the page again.
      settings.setAppCacheEnabled(false)
      settings.cacheMode = WebSettings.LOAD_NO_CACHE
      webViewClient = object : WebViewClient() {
        // The spinner shows from page start until page finish.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          vm.setLoading(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
          vm.setLoading(false)
        }
      }

      // Create an interface so that the page can control the web view.

      // Page scripts reach this object as window.MediaApp. Only methods marked
      // @JavascriptInterface can be called.
      addJavascriptInterface(WebAppInterface(), "MediaApp")
    }

    vm.viewState.observe(this, Observer {
      binding.loading.isVisible = it.loading
    })

    // Loads only on first creation; a recreated activity restores the page state saved below
    // instead of requesting the URL again from here.
    if (savedInstanceState == null) {
      binding.webview.loadUrl(args.url)
    } else {
      binding.webview.restoreState(savedInstanceState)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding.webview.saveState(outState)
  }

  /**
   * Exposed to the page as `MediaApp`, lets it close this screen.
   */
  inner class WebAppInterface {
    @JavascriptInterface
    fun closeView() {
      // Runs on the WebView's JavaScript thread, not the main thread.
      finish()
    }
  }
}
