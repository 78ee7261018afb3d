/*
 * Inflates a layout holding a WebView and loads the app's support link into it.
 */
package com.torlavan.helbling.ui.imprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.torlavan.helbling.databinding.FragmentImprintBinding
import com.torlavan.helbling.ui.base.BaseFragment
import com.torlavan.helbling.ui.common.Util

/**
 * Shows the publisher's page (the support link, the only page of theirs the app names) in
 * imprint_webview.
 */
class ImprintFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentImprintBinding.inflate(inflater, container, false).apply {
            // With a WebViewClient set, links followed on the page open in this WebView instead of
            // being passed to another app.
            imprintWebview.webViewClient = WebViewClient()
            imprintWebview.loadUrl(Util.getSupportLink(requireContext()))
        }.root
}
