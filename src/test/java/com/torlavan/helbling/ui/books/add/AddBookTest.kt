/*
 * Robolectric tests of adding books through AppRunner.addBook, which types a code on the add
 * screen and hands back that screen. A successful add finishes it and shows the book on the shelf;
 * a group also stores its sub-groups and books in Realm. errorDialogs runs through a refused
 * licence code, an unknown ISBN, an empty code and a duplicate, reading each dialog with dialog(),
 * which taps support when it is offered.
 */
package com.torlavan.helbling.ui.books.add

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.R
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.ui.SupportActivity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.DateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AddBookTest {

    @After
    fun stop() = AppRunner.stop()

    @Test
    fun addsBookByIsbn() {
        val shelf = AppRunner.start()
        // The add screen finishes once the book is stored.
        assertTrue(AppRunner.addBook(shelf, "9783990901014").isFinishing)
        assertTrue("Harbour Lights 1" in AppRunner.texts(shelf.window.decorView))
    }

    @Test
    fun addsGroupWithSubGroupAndBooks() {
        val shelf = AppRunner.start()
        assertTrue(AppRunner.addBook(shelf, "9783990902011").isFinishing)
        assertTrue("Sound Steps" in AppRunner.texts(shelf.window.decorView))
        val realm = Realm.getDefaultInstance()
        // Group 4200 holds books 5201–5203, and sub-group 4210 points back to it; ids are sorted
        // because their stored order is not checked.
        assertEquals(listOf("5201", "5202", "5203"), DB.findGroup(realm, "4200")!!.books!!.map { it.id }.sorted())
        val subGroup = DB.findGroup(realm, "4210")!!
        assertEquals("4200", subGroup.group!!.id)
        assertEquals(listOf("5211", "5212", "5213"), subGroup.books!!.map { it.id }.sorted())
    }

    @Test
    fun errorDialogs() {
        val shelf = AppRunner.start()
        // A code is a licence check: refused with the date the server gives, and support is offered.
        AppRunner.addBook(shelf, "HEL40017852")
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
        // The message carries yesterday's date in medium format, and support is offered, so
        // dialog() taps it and SupportActivity starts with the code and input=text in its URL.
        assertEquals("This code expired on ${DateFormat.getDateInstance(DateFormat.MEDIUM).format(yesterday)}." to true, dialog())
        val support = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SupportActivity::class.java.name, support.component!!.className)
        assertTrue(support.getStringExtra(SupportActivity.EXTRA_URL)!!.contains("code=HEL40017852&input=text"))
        // A refused code stores nothing.
        assertNull(DB.findBook(Realm.getDefaultInstance(), "4101"))

        AppRunner.addBook(shelf, "9780306406157")
        assertEquals("Something went wrong. Please try again later." to false, dialog())

        // An empty code leaves the button disabled, but the keyboard's Done still submits it and
        // gives the general error.
        shelf.findViewById<View>(R.id.fab).performClick()
        val add = AppRunner.next()!!
        assertFalse(add.findViewById<View>(R.id.add_book_code_btn).isEnabled)
        add.findViewById<TextView>(R.id.add_book_code_et).onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRunner.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Something went wrong. Please try again later." to false, dialog())

        AppRunner.addBook(shelf, "9783990901014")
        AppRunner.addBook(shelf, "9783990901014")
        assertEquals("This book is already on your shelf." to false, dialog())
    }

    /** The shown dialog's message and whether it offers support (tapped if so, else dismissed). */
    private fun dialog(): Pair<String, Boolean> {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val support = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        // Support counts as offered only when the neutral button is visible.
        val shown = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString() to (support.visibility == View.VISIBLE)
        if (shown.second) support.performClick() else dialog.dismiss()
        AppRunner.idle()
        return shown
    }
}
