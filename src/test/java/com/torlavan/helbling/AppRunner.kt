/*
 * Drives the app under Robolectric: start follows the launcher into the activity it opens, next
 * picks up each later start, and the helpers tap views, wait and read the screen. Work posted to
 * the paused main looper runs only in idle or waitFor, and results from network threads land there
 * too. stop must follow each test so that the next one finds the process-wide singletons empty.
 */
package com.torlavan.helbling

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.torlavan.helbling.stubs.ApiServer
import com.torlavan.helbling.ui.StartActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Runs the app in Robolectric as Android does, against the server replacement from stubs/. */
object AppRunner {

    /** The server that runs first serves the whole JVM, tests in other sandboxes (graphics modes) too. */
    val apiHost: String by lazy {
        // Kept in a system property because each Robolectric sandbox loads this object anew while
        // all of them share the JVM's properties. The port is whatever ApiServer.start(0) returns.
        System.getProperty("helbling.apiHost") ?: "http://127.0.0.1:${ApiServer.start(0)}".also { System.setProperty("helbling.apiHost", it) }
    }

    /** Starts the launcher activity and the activity it opens; returns the latter. */
    fun start(): Activity {
        // Read only for its lazy side effect: the server runs and the property is set before any
        // app code starts.
        apiHost
        // Android creates the manifest's providers with the app; WorkManager starts from its provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(StartActivity::class.java).setup()
        return next()!!
    }

    /** Builds and shows the activity that the app started last, or null when it started none. */
    fun next(): Activity? {
        idle()
        // Takes the next recorded start off Robolectric's queue; the intent must name its
        // component explicitly.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The activity is built with the intent that started it, so it sees the same extras.
        return Robolectric.buildActivity(activityClass, intent).setup().get().also { idle() }
    }

    /** Taps the shelf's add button, types the code on the add screen and taps its button; returns that screen once it closed or shows a dialog. */
    fun addBook(shelf: Activity, code: String): Activity {
        shelf.findViewById<View>(R.id.fab).performClick()
        val add = next()!!
        add.findViewById<TextView>(R.id.add_book_code_et).text = code
        add.findViewById<View>(R.id.add_book_code_btn).performClick()
        // The screen answers in one of two ways, by closing or by showing a dialog, once the code
        // has been handled.
        waitFor { add.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        return add
    }

    /** Lets bindService hand out the service's own binder, as Android does (Robolectric hands out null). */
    fun <T : Service> bindService(serviceClass: Class<T>) {
        val intent = Intent(RuntimeEnvironment.getApplication(), serviceClass)
        val binder = Robolectric.buildService(serviceClass, intent).create().get().onBind(intent)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.component, binder)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while the app's network calls run on their threads. */
    fun waitFor(seconds: Int = 30, condition: () -> Boolean) {
        // The default of 30 seconds gives a deadline 30 000 ms away; passing it fails with
        // IllegalStateException "timed out".
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when {
        // isShown also checks the ancestors, so hidden subtrees are skipped whole; buttons and
        // edit texts count as TextViews.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // The window must already be laid out, since createBitmap refuses a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Ends the app's process-wide singletons, as a new process would. */
    fun stop() {
        stopKoin()
        // Cleared through reflection so the next app instance builds WorkManager and runs its
        // initializers again instead of reusing the previous ones.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
