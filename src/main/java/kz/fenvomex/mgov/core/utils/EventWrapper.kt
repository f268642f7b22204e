package kz.fenvomex.mgov.core.utils

open class EventWrapper<out T>(private val content: T) {

    /**
     * Set only by get() and never reset, so a wrapper serves exactly one consumer.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun get(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peek(): T = content
}
