/*
 * Singleton function that prints the stack trace of whatever throwable arrives.
 */
package kz.fenvomex.mgov.features.request_history.presentation

internal object RequestsViewModelGetRequestInfoErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
