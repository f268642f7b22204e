/*
 * A coroutine exception handler that logs each uncaught exception it receives under a fixed label
 * and then returns, so the exception does not propagate further through this handler.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import kz.fenvomex.mgov.core.extensions.logger

/**
 * The key parameter can only be CoroutineExceptionHandler.Key, which makes this element replace
 * any other exception handler in the same context.
 */
class RequestsViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) :
	AbstractCoroutineContextElement(key),
	CoroutineExceptionHandler {
	/**
	 * Only the exception's toString text is logged, with no stack trace; the context argument is
	 * ignored.
	 */
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		logger("Exception_handled:", exception.toString())
	}
}
