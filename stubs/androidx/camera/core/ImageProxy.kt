// Stand-in for CameraX's ImageProxy (a camera device, not to be had here): one frame as a luminance (Y) plane.
package androidx.camera.core

import java.nio.ByteBuffer

/**
 * close does nothing here, unlike CameraX, where it releases the frame.
 */
class ImageProxy(val width: Int, val height: Int, val planes: Array<PlaneProxy>) {
    fun close() {}

    class PlaneProxy(val buffer: ByteBuffer, val rowStride: Int)
}
