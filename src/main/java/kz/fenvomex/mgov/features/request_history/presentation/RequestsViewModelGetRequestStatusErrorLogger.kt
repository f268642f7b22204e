/*
 * Singleton function that prints the received throwable's stack trace and returns.
 */
package kz.fenvomex.mgov.features.request_history.presentation

internal object RequestsViewModelGetRequestStatusErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
