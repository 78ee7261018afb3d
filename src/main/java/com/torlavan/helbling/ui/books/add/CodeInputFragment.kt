/*
 * Lets the user type a code and submit it with the button or the keyboard's Done action. Both
 * paths send the view model's current code input to processCode, marked as text input.
 */
package com.torlavan.helbling.ui.books.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.torlavan.helbling.R
import com.torlavan.helbling.databinding.FragmentCodeInputBinding
import com.torlavan.helbling.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CodeInputFragment : BaseFragment() {

    /**
     * This is shared with the hosting activity, so the outcome of processCode reaches the
     * activity's state observer, which finishes or shows the error.
     */
    val vm: AddBookViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentCodeInputBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_code_input, container, false)

        binding.lifecycleOwner = this
        binding.vm = vm

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.add_book_code_btn).setOnClickListener {
            // A null input is sent as an empty string instead of being skipped. The fragment does
            // no checking of its own.
            vm.processCode(vm.codeInput.value ?: "", AddBookViewModel.CodeInputSource.text)
        }

        view.findViewById<TextInputEditText>(R.id.add_book_code_et)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    vm.processCode(vm.codeInput.value ?: "", AddBookViewModel.CodeInputSource.text)
                    // Returning true consumes Done. Other actions return false, so the editor's
                    // default handling still applies.
                    true
                } else {
                    false
                }
            }
    }
}
