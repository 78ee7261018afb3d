/*
 * All wrapped observers share one pending flag, so the first to run after setValue takes the value
 * and the rest skip it.
 */
package com.torlavan.helbling.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each value set to one observer once, so an event isn't repeated after a
 * configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { if (pending.compareAndSet(true, false)) observer.onChanged(it) })
    }

    override fun setValue(value: T?) {
        // The flag must be raised before dispatch, because the wrappers read it during
        // super.setValue.
        pending.set(true)
        super.setValue(value)
    }
}
