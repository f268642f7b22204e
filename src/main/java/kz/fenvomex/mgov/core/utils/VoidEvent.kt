package kz.fenvomex.mgov.core.utils

/**
 * Carries no data; only the arrival of the event matters.
 */
object VoidEvent {
    // A fresh wrapper on each access, so every event can be handled once
    val WRAPPED: EventWrapper<VoidEvent>
        get() = EventWrapper(VoidEvent)
}
