/*
 * Shows a sequence's web content in a WebView, bound to the shared view model. onViewCreated
 * configures the WebView and sets a client that shows the progress bar while a page loads. On a
 * fresh start it loads either the sequence URL or its inline HTML. When the fragment is recreated,
 * onViewStateRestored restores the WebView state that onSaveInstanceState wrote.
 */
package com.torlavan.helbling.ui.book.sequences.sequence

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil

import com.torlavan.helbling.R
import com.torlavan.helbling.databinding.FragmentSequenceWebviewBinding
import com.torlavan.helbling.ui.common.setVisibleOrGone

class SequenceWebviewFragment: BaseSequenceFragment(){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSequenceWebviewBinding>(
            inflater, R.layout.fragment_sequence_webview, container, false
        )
        binding.vm = vm
        // The layout's LiveData expressions only update once a lifecycle owner is set.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init webView
        requireView().findViewById<WebView>(R.id.sequence_webview).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.sequence_webview).settings.builtInZoomControls = true
        requireView().findViewById<WebView>(R.id.sequence_webview).settings.displayZoomControls = false
        // Together with LOAD_NO_CACHE, this fetches each load from the network instead of the
        // cache.
        requireView().findViewById<WebView>(R.id.sequence_webview).settings.setAppCacheEnabled(false)
        requireView().findViewById<WebView>(R.id.sequence_webview).settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // inject progress bar
        requireView().findViewById<WebView>(R.id.sequence_webview).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // This callback can fire after the view is gone, and requireView then throws. The
                // exception is swallowed, so the bar update is just skipped.
                try{requireView().findViewById<ProgressBar>(R.id.sequence_webview_pb)?.setVisibleOrGone(true)} catch (e: Exception){}
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                try{requireView().findViewById<ProgressBar>(R.id.sequence_webview_pb)?.setVisibleOrGone(false)} catch (e: Exception){}
            }
        }

        // This runs only on first creation, because otherwise a load here would replace the page
        // that restoreState brings back.
        if (savedInstanceState == null) {
            val webUrl = vm.sequence.url
            if (!webUrl.isNullOrBlank())
                requireView().findViewById<WebView>(R.id.sequence_webview).loadUrl(webUrl)
            else {
                // Zero margin and padding let the inline HTML fill the WebView edge to edge, and
                // it is loaded with an empty base URL.
                val html = "<body style=\"margin: 0; padding: 0\">${vm.sequence.html}</body>"
                requireView().findViewById<WebView>(R.id.sequence_webview)
                    .loadDataWithBaseURL("", html, "text/html; charset=utf-8", "UTF-8", "")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A page that the pager detached has no view to save.
        view?.findViewById<WebView>(R.id.sequence_webview)?.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            requireView().findViewById<WebView>(R.id.sequence_webview).restoreState(savedInstanceState)
        }
    }
}
