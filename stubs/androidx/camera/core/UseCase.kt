// Stand-in for CameraX's use cases (a camera device, not to be had here): Preview shows nothing, ImageAnalysis keeps its analyzer for the frames ProcessCameraProvider hands it.
package androidx.camera.core

import java.util.concurrent.Executor

/**
 * Preview.setSurfaceProvider ignores its provider, unlike CameraX, which streams preview frames to
 * it.
 */
abstract class UseCase

class Preview private constructor() : UseCase() {
    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {}

    interface SurfaceProvider

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    internal var executor: Executor? = null
    internal var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun build() = ImageAnalysis()
    }
}
