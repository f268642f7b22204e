package kz.fenvomex.mgov.core.utils

// <T: Any> keeps null out of EventWrapper
fun <T : Any> T.wrapEvent(): EventWrapper<T> = EventWrapper(this)
