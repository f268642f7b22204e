/*
 * Singleton function object; invoking it prints the throwable's stack trace.
 */
package kz.fenvomex.mgov.features.request_history.presentation

internal object RequestsViewModelGetRequestInfoCarErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
