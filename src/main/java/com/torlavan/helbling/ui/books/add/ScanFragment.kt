/*
 * Runs the back camera with a preview and a frame analyzer, and passes barcodes found in the
 * frames to the AddBookViewModel shared with the activity. Every resume and every permission
 * answer go through updateCamera. It shows the permission overlay while camera access is missing
 * and otherwise binds the camera to the view's lifecycle. Each frame is decoded only while the
 * view model's scanCodes is true, first as delivered and then transposed, and is always closed
 * afterwards.
 */
package com.torlavan.helbling.ui.books.add

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.torlavan.helbling.databinding.FragmentScanBinding
import com.torlavan.helbling.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Camera page of AddBookActivity: decodes barcodes in the preview frames and hands each code to
 * the view model while it accepts scans.
 */
class ScanFragment : BaseFragment() {

    val vm: AddBookViewModel by sharedViewModel()

    private lateinit var binding: FragmentScanBinding

    private val hasPermission
        get() = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScanBinding.inflate(inflater, container, false)
        binding.permissionDeniedBtn.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
        if (!hasPermission) requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
        return binding.root
    }

    // also runs on the way back from the permission dialog or the app's settings
    override fun onResume() {
        super.onResume()
        updateCamera()
    }

    /**
     * Ignores the request code and the results and reads the permission again, which covers a
     * grant and a denial alike.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) = updateCamera()

    private fun updateCamera() {
        binding.permissionsView.isVisible = !hasPermission
        if (hasPermission) startCamera()
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        val executor = ContextCompat.getMainExecutor(requireContext())
        future.addListener(Runnable {
            val preview = Preview.Builder().build().apply { setSurfaceProvider(binding.previewView.surfaceProvider) }
            val analysis = ImageAnalysis.Builder().build().apply {
                setAnalyzer(executor, object : ImageAnalysis.Analyzer {
                    override fun analyze(image: ImageProxy) {
                        // A null scanCodes counts as off, so frames are dropped until the view
                        // model turns scanning on.
                        if (vm.scanCodes.value == true) decode(image)?.let { vm.processCode(it, AddBookViewModel.CodeInputSource.scan) }
                        // Closing every frame, decoded or not, is what lets CameraX deliver the
                        // next one.
                        image.close()
                    }
                })
            }
            future.get().apply {
                // startCamera runs on every resume, so earlier use cases are unbound first rather
                // than bound a second time.
                unbindAll()
                bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }
        }, executor)
    }

    /**
     * The text of a barcode in the frame's luminance (Y) plane, or null. A barcode held level before
     * an upright phone lies on end in the sensor's landscape frame, so the frame is tried turned too.
     */
    private fun decode(image: ImageProxy): String? {
        // Plane 0 holds one luminance byte per pixel, with each row padded out to rowStride bytes.
        val plane = image.planes[0]
        val (w, h, stride) = Triple(image.width, image.height, plane.rowStride)
        val data = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        // The first source reads the frame as delivered and skips each row's padding through
        // stride. Only when that finds nothing is the transposed copy tried, where the pixel at
        // column x, row y goes to index x * h + y; with w 640 and h 480, pixel (2, 1) lands at 961
        // in an image 480 wide and 640 tall.
        return read(PlanarYUVLuminanceSource(data, stride, h, 0, 0, w, h, false)) ?: read(
            PlanarYUVLuminanceSource(ByteArray(w * h).also { for (y in 0 until h) for (x in 0 until w) it[x * h + y] = data[y * stride + x] }, h, w, 0, 0, h, w, false)
        )
    }

    /**
     * Any decode failure, including a frame without a code, becomes null; a fresh reader is built
     * for every attempt.
     */
    private fun read(source: LuminanceSource) =
        runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
}
