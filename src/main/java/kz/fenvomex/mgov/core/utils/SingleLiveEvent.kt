package kz.fenvomex.mgov.core.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that hands each value set to each observer once, so an event is not delivered
 * again when an observer re-subscribes (e.g. after a rotation). A value no observer has had yet
 * goes to the next one that subscribes. An activity and its fragments may observe the same event.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var version = 0
    private var delivered = true

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = if (delivered) version else version - 1
        super.observe(owner) { value ->
            if (seen != version) {
                seen = version
                delivered = true
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        delivered = false
        super.setValue(value)
    }

    @MainThread
    fun call() {
        value = null
    }
}
