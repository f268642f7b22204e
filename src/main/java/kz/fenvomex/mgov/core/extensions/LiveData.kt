package kz.fenvomex.mgov.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import kz.fenvomex.mgov.core.utils.EventObserver
import kz.fenvomex.mgov.core.utils.EventWrapper

/**
 * Observes liveData for as long as the fragment's view lives.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { action(it) }
}

/**
 * Like observe, but each wrapped event reaches action once.
 */
fun <T> Fragment.observeEvent(liveData: LiveData<EventWrapper<T>>, action: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, EventObserver(action))
}
