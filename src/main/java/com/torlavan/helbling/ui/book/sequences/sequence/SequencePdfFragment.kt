package com.torlavan.helbling.ui.book.sequences.sequence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.github.barteksc.pdfviewer.PDFView
import com.torlavan.helbling.R
import com.torlavan.helbling.databinding.FragmentSequencePdfBinding

class SequencePdfFragment : BaseSequenceFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, before any view exists, so it is tied to the fragment's
        // lifecycle. Each emitted stream is loaded into the PDF view.
        vm.pdf.observe(this, Observer {
            requireView().findViewById<PDFView>(R.id.sequence_pdfview).fromStream(it).load()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSequencePdfBinding>(inflater, R.layout.fragment_sequence_pdf, container, false)
        binding.vm = vm
        binding.lifecycleOwner = this
        // The load is started once per view, since a loaded stream is used up. The result arrives
        // through the observer registered in onCreate.
        vm.loadPdf()
        return binding.root
    }
}
