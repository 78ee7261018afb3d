/*
 * Starts the background Updater job through WorkManager and exposes its state as LiveData that
 * stays stable across runs. runUpdate throttles itself using lastUpdate, which MainActivity sets
 * only when a run succeeds. Each call swaps the mediator's source to the new request's WorkInfo,
 * so observers keep one subscription while each new run replaces the last.
 */
package com.torlavan.helbling.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torlavan.helbling.App
import com.torlavan.helbling.data.api.Api
import com.torlavan.helbling.service.Updater
import com.torlavan.helbling.ui.base.BaseViewModel
import java.util.Date
import timber.log.Timber

class MainViewModel(val api: Api) : BaseViewModel() {

    companion object {
        /**
         * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000.
         */
        const val TIME_BETWEEN_UPDATES = 1000 * 60 * 60L
    }

    /**
     * Null until the first successful run, and while it is null every call enqueues work.
     */
    var lastUpdate: Date? = null

    val updateInfo = MediatorLiveData<WorkInfo>()
    private var updateSource: LiveData<WorkInfo>? = null

    fun runUpdate(context: Context, forced: Boolean = false) {
        // this function might get called by onResume a lot,
        // so unless forced we skip it if the last update is recent enough

        lastUpdate?.let {
            // Example: a run 30 minutes ago gives 1,800,000 ms elapsed, which is at most
            // 3,600,000, so an unforced call returns here.
            val elapsed = Date().time - it.time
            if (!forced && elapsed <= TIME_BETWEEN_UPDATES) {
                Timber.d("no update needed, last update less than $TIME_BETWEEN_UPDATES milliseconds ago")
                return
            }
        }

        val work = OneTimeWorkRequest.Builder(Updater::class.java).build()
        val instance = WorkManager.getInstance(context)
        val workInfo = instance.getWorkInfoByIdLiveData(work.id)
        // Each run's source replaces the one of the run before.
        updateSource?.let { updateInfo.removeSource(it) }
        updateSource = workInfo
        updateInfo.addSource(workInfo) {
            updateInfo.value = it
        }

        // Unique work named "UPDATER" with REPLACE cancels any pending or running job of that name
        // before this one starts.
        WorkManager.getInstance(App.appContext).enqueueUniqueWork("UPDATER", ExistingWorkPolicy.REPLACE, work)
    }
}
