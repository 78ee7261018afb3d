/*
 * Application entry point that sets up process-wide services before any screen runs. It stores
 * itself as a global context and sets the default Realm configuration. It then enables crash
 * reporting, routes Timber logs through CrashlyticsTree, and starts Koin with the data, Android,
 * network, API and view-model modules. The companion also holds one fixed Configuration in the
 * MEDIA product group.
 */
package com.torlavan.helbling

import android.content.Context

import androidx.multidex.MultiDexApplication

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torlavan.helbling.common.CrashlyticsTree
import com.torlavan.helbling.data.DbMigration
import com.torlavan.helbling.di.androidModule
import com.torlavan.helbling.di.apiModule
import com.torlavan.helbling.di.dataModule
import com.torlavan.helbling.di.networkModule
import com.torlavan.helbling.di.viewModelModule

import io.realm.Realm
import io.realm.RealmConfiguration

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

class App : MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate; because it is lateinit, reading it before then throws.
         */
        lateinit var appContext: Context
        val configuration: Configuration = Configuration(
            "<API_USERNAME>",
            "<API_PASSWORD>",
            ProductGroup.MEDIA
        )
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this

        // Realm is set up before Koin starts, so later Realm.getDefaultInstance() calls use this
        // configuration.
        initRealm()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        Timber.plant(CrashlyticsTree())

        startKoin {
            androidContext(this@App)
            modules(
                listOf(
                    dataModule,
                    androidModule,
                    networkModule,
                    apiModule,
                    viewModelModule
                )
            )
        }
    }

    private fun initRealm() {
        Realm.init(this)
        // Schema version 7 with DbMigration lets an older on-device database be migrated. Raising
        // the version needs a matching step in DbMigration.
        val config = RealmConfiguration.Builder()
            .allowWritesOnUiThread(true)
            .schemaVersion(7L)
            .migration(DbMigration())
            .build()
        Realm.setDefaultConfiguration(config)
    }
}
