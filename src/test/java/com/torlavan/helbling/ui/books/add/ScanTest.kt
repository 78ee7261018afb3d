/*
 * Robolectric tests of scanning on the add screen. showCamera draws a code as a barcode into a
 * temporary PNG and names it in the system property helbling.camera.image, from which the camera
 * provider reads its frames. Tests cover a scanned ISBN that adds a book, a denied camera
 * permission that offers the app's settings, and a refused QR code that is scanned again only
 * after its dialog is closed.
 */
package com.torlavan.helbling.ui.books.add

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @get:Rule
    val temp = TemporaryFolder()

    @After
    fun stop() {
        // Cleared so that later tests' camera gives no frames.
        System.clearProperty("helbling.camera.image")
        AppRunner.stop()
    }

    /** Points the camera stand-in at a picture of the code as a barcode of the given format. */
    private fun showCamera(code: String, format: BarcodeFormat) {
        // Encodes at 400 × 300 and paints set modules black and the rest white; TemporaryFolder
        // deletes the file after the test.
        val matrix = MultiFormatWriter().encode(code, format, 400, 300)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val file = temp.newFile("code.png").also { ImageIO.write(image, "png", it) }
        System.setProperty("helbling.camera.image", file.path)
    }

    private fun openAddScreen(shelf: Activity): Activity {
        shelf.findViewById<View>(R.id.books_add_btn).performClick()
        return AppRunner.next()!!
    }

    @Test
    fun scannedIsbnAddsBook() {
        showCamera("9783990901014", BarcodeFormat.EAN_13)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val shelf = AppRunner.start()
        openAddScreen(shelf)
        // Scanning alone adds the book, with no button pressed.
        AppRunner.waitFor { "Harbour Lights 1" in AppRunner.texts(shelf.window.decorView) }
    }

    @Test
    fun deniedCameraShowsSettingsButton() {
        val add = openAddScreen(AppRunner.start())
        // Without a grant, the screen asks for exactly the camera permission and shows the
        // permission view, whose button opens this app's details in Settings.
        assertEquals(Manifest.permission.CAMERA, shadowOf(add).lastRequestedPermission.requestedPermissions.single())
        assertTrue(add.findViewById<View>(R.id.permissions_view).isShown)
        add.findViewById<View>(R.id.permission_denied_btn).performClick()
        val settings = shadowOf(add).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + add.packageName, settings.dataString)
    }

    @Test
    fun refusedQrCodeIsScannedAgainAfterTheDialog() {
        showCamera("HEL40017852", BarcodeFormat.QR_CODE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openAddScreen(AppRunner.start())
        AppRunner.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("expired" in dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // no scans while the error shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After OK, the next frame scans the same code and opens a new dialog.
        AppRunner.waitFor { ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing }
    }
}
