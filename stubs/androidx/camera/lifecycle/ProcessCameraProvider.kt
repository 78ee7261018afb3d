// Stand-in for CameraX's ProcessCameraProvider (a camera device, not to be had here): one back camera whose frames are read from the image file named by the system property helbling.camera.image, handed to each bound ImageAnalysis at binding and every 500 ms while its owner is started.
package androidx.camera.lifecycle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * bindToLifecycle returns nothing, unlike CameraX, which returns a Camera; getInstance gives a
 * future already done that runs each listener at once on its executor.
 */
class ProcessCameraProvider private constructor() {
    private val bindings = mutableSetOf<Runnable>()

    fun hasCamera(cameraSelector: CameraSelector) = cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        val handler = Handler(Looper.getMainLooper())
        for (analysis in useCases.filterIsInstance<ImageAnalysis>()) {
            val binding = object : Runnable {
                override fun run() {
                    val state = lifecycleOwner.lifecycle.currentState
                    if (state == Lifecycle.State.DESTROYED) bindings -= this
                    if (this !in bindings) return
                    if (state.isAtLeast(Lifecycle.State.STARTED)) frame()?.let { frame ->
                        val analyzer = analysis.analyzer ?: return@let
                        analysis.executor?.execute { analyzer.analyze(frame) }
                    }
                    handler.postDelayed(this, 500)
                }
            }
            bindings += binding
            binding.run()
        }
    }

    /**
     * Only stops the repeating frame tasks at their next run, while analyzers stay set.
     */
    fun unbindAll() = bindings.clear()

    private fun frame(): ImageProxy? {
        val image = ImageIO.read(File(System.getProperty("helbling.camera.image") ?: return null)) ?: return null
        val (width, height) = image.width to image.height
        val luminance = ByteArray(width * height)
        for (y in 0 until height) for (x in 0 until width) {
            val rgb = image.getRGB(x, y)
            luminance[y * width + x] = ((299 * (rgb shr 16 and 255) + 587 * (rgb shr 8 and 255) + 114 * (rgb and 255)) / 1000).toByte()
        }
        return ImageProxy(width, height, arrayOf(ImageProxy.PlaneProxy(ByteBuffer.wrap(luminance), width)))
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = object : ListenableFuture<ProcessCameraProvider> {
            override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun get() = instance
            override fun get(timeout: Long, unit: TimeUnit) = instance
        }
    }
}
