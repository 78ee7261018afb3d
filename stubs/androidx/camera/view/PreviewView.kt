// Stand-in for CameraX's PreviewView (a camera device, not to be had here): an empty frame.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Empty, unlike CameraX's, which answers surface requests with the view's own surface.
     */
    val surfaceProvider = object : Preview.SurfaceProvider {}
}
