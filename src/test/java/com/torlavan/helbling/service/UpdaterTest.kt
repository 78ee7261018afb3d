package com.torlavan.helbling.service

import com.torlavan.helbling.AppRunner
import com.torlavan.helbling.data.DB
import com.torlavan.helbling.ui.MainActivity
import io.realm.Realm
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdaterTest {

    @After
    fun stop() = AppRunner.stop()

    @Test
    fun forcedUpdateBringsAnOutdatedBookToTheServersVersion() {
        val main = AppRunner.start() as MainActivity
        AppRunner.addBook(main, "9783990901014")
        val realm = Realm.getDefaultInstance()
        val book = DB.findBook(realm, "4101")!!
        val version = book.version
        realm.executeTransaction { book.version = "1" }

        main.vm.runUpdate(main, true)
        AppRunner.waitFor { DB.findBook(realm, "4101")?.version == version }
    }
}
