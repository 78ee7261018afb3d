/*
 * Shows one image full screen. It inflates activity_image through data binding, binds
 * ImageViewModel, copies the imageUrl argument from the intent extras into it, and closes when the
 * cancel icon is tapped.
 */
package com.torlavan.helbling.ui.book

import android.os.Bundle
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.torlavan.helbling.R
import com.torlavan.helbling.databinding.ActivityImageBinding
import com.torlavan.helbling.ui.base.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageActivity : BaseActivity() {

    val vm: ImageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityImageBinding>(this, R.layout.activity_image).also {
            it.lifecycleOwner = this
            it.vm = vm
        }
        // Without extras imageUrl stays unset; fromBundle throws if the key is missing or null.
        intent.extras?.let { vm.imageUrl = ImageActivityArgs.fromBundle(it).imageUrl }

        findViewById<ImageView>(R.id.cancel_iv).setOnClickListener { finish() }
    }
}
