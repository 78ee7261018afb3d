/*
 * Shows one sequence's image with optional text and audio controls. The layout is bound to `vm`.
 * `onViewCreated` sizes the image, adds scroll padding when there is audio and wires image zoom,
 * the time bar colours, image loading through Coil and a back handler that pauses the audio.
 * `onResume` attaches the shared audio service's player to the control view, then starts
 * `AudioService` 200 ms later with an `Audio` built from the sequence. `loadImage` sets
 * `vm.loading` and clears it when the request succeeds or fails.
 */
package com.torlavan.helbling.ui.book.sequences.sequence

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.LoadRequestBuilder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.torlavan.helbling.R
import com.torlavan.helbling.data.model.getAsColor
import com.torlavan.helbling.databinding.FragmentSequenceMultimediaBinding
import com.torlavan.helbling.service.Audio
import com.torlavan.helbling.service.AudioService
import com.torlavan.helbling.ui.common.NavEvent
import com.torlavan.helbling.ui.common.px

class SequenceMultimediaFragment : BaseSequenceFragment(), Player.EventListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSequenceMultimediaBinding>(inflater, R.layout.fragment_sequence_multimedia, container, false)
        binding.vm = vm
        // Gives LiveData used in the layout's binding expressions a lifecycle, so bound views
        // update while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set hight of iv
        requireView().findViewById<View>(R.id.height_measure_view).addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            requireView().findViewById<ImageView>(R.id.sequence_iv).apply {
                // Runs on every layout change of the measure view. For example, a measure view 800
                // px tall gives an image 400 px tall when the sequence text is not blank, and 800
                // px when it is. Reassigning `layoutParams` requests a new layout.
                layoutParams = layoutParams.apply {
                    height = if (vm.sequence.text.isNotBlank()) view.height / 2 else view.height
                }
            }
        }

        // handle scrollview padding
        if (vm.hasAudio) {
            // Extra bottom padding is set only when the sequence has audio. Otherwise the scroll
            // view keeps its layout padding.
            requireView().findViewById<ScrollView>(R.id.content_scrollview).setPadding(0, 0, 0, 116.px)
        }

        if (vm.sequence.imageZoom) {
            // set on click listener to zoomable images
            requireView().findViewById<ImageView>(R.id.sequence_iv).setOnClickListener {
                // Sends the image source together with the clicked view as a navigation event. The
                // event goes through the shared book view model, not through this fragment.
                bookVm.navEvents.value = NavEvent.ShowImage(vm.sequence.imageSource, it)
            }
        }

        // handle colors
        requireView().findViewById<DefaultTimeBar>(R.id.exo_progress).setPlayedColor(ContextCompat.getColor(requireContext(), R.color.mediaplayer_played_color))
        // Colours are read from resources, so they follow the current theme and configuration.
        requireView().findViewById<DefaultTimeBar>(R.id.exo_progress).setBufferedColor(ContextCompat.getColor(requireContext(), R.color.mediaplayer_buffered_color))
            // observe image url and call loadImage function
        vm.imageUrl.observe(viewLifecycleOwner, Observer { loadImage(it) })
        // observe backevent and call pauseAudioService function
        // disable this callback to restore default backaction
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Pauses the audio before leaving. Disabling the callback first means the following
            // `onBackPressed` goes to the default handling instead of calling this callback again.
            override fun handleOnBackPressed() {
                bookVm.pauseAudioService()
                isEnabled = false
                requireActivity().onBackPressed()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Without audio, no player is attached and no service is started.
        if (!vm.hasAudio) return

        // aquire audioService and update player with an Observer; the one an earlier resume added goes first
        bookVm.audioService.removeObservers(viewLifecycleOwner)
        // A null service sets the control view's player to null and detaches it.
        bookVm.audioService.observe(viewLifecycleOwner, Observer { audioService ->
            requireView().findViewById<PlayerControlView>(R.id.player_view).player = audioService?.exoPlayer
        })

        // in case of re-acquiring a audioService without triggering Observer, just call findViewById with the acquired Service
        bookVm.audioService.value?.let {
            requireView().findViewById<PlayerControlView>(R.id.player_view).player = it.exoPlayer
        }

        // create Audio object from mediaItem in vm
        val audio = Audio(
            vm.sequence.mediaItem?.id ?: "",
            url = vm.sequence.audioSource,
            text = vm.sequence.mediaItem?.subchapter?.title ?: "",
            title = vm.sequence.mediaItem?.title ?: "",
            imageUrl = vm.sequence.book?.imagePath,
            color = bookVm.book.lightColor.getAsColor() ?: Color.BLACK,
            autoPlay = vm.sequence.autoPlay
        )
        // delay service start for 200ms
        Handler().postDelayed(
            {
                // The safe call skips the whole call, `activity!!` included, when the fragment has
                // been detached during the 200 ms delay. The `Audio` carries empty id, text and
                // title when the sequence has no media item, and black when `getAsColor` returns
                // null.
                activity?.startService(AudioService.newIntent(activity!!, audio))
            },
            200)
    }

    // load image by src url and observe loading state
    private fun loadImage(url: String) {
        // The loading flag stays true until the request's success or error listener resets it.
        vm.loading.value = true
        requireView().findViewById<ImageView>(R.id.sequence_iv).let { imageView ->
            val imageLoader = Coil.imageLoader(imageView.context)
            // With the image view as target, Coil puts the loaded drawable into it.
            val request = LoadRequestBuilder(imageView.context)
                .data(url)
                .target(imageView)
                .listener(
                    onSuccess = { _, _ ->
                        vm.loading.value = false
                    },
                    onError = { _, _ ->
                        vm.loading.value = false
                    })
                .build()
            // Every new value that `vm.imageUrl` emits starts another request.
            imageLoader.execute(request)
        }
    }
}
