/*
 * Observer that passes each EventWrapper's content to the callback once, skipping events already
 * handled.
 */
package kz.fenvomex.mgov.core.utils

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<EventWrapper<T>> {
    override fun onChanged(event: EventWrapper<T>) {
        event.get()?.let(onEventUnhandledContent)
    }
}
