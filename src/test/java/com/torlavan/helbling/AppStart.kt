/*
 * Starts the app and, if the isbn system property is set, adds that book. It then prints what the
 * shelf shows and writes target/start.png. Native graphics mode is what gives the saved PNG real
 * pixels.
 */
package com.torlavan.helbling

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: opens the app on its shelf, prints the screen's texts and saves a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @After
    fun stop() = AppRunner.stop()

    @Test
    fun start() {
        val shelf = AppRunner.start()
        System.getProperty("isbn")?.let { AppRunner.addBook(shelf, it) }
        println("Server replacement at ${AppRunner.apiHost}")
        println("On screen (${shelf.javaClass.simpleName}):")
        AppRunner.texts(shelf.window.decorView).forEach { println("  $it") }
        // The path is relative to the working directory, and the folder must exist for the stream
        // to open.
        val png = File("target/start.png")
        AppRunner.screenshot(shelf, png)
        println("Window saved to ${png.absolutePath}")
    }
}
