// Stand-in for CameraX's CameraSelector (a camera device, not to be had here): only the back camera.
package androidx.camera.core

/**
 * Only the back camera exists here, unlike CameraX, which also offers DEFAULT_FRONT_CAMERA.
 */
class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
