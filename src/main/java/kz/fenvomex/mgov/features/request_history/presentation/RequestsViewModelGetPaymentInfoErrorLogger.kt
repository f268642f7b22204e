/*
 * Singleton function that dumps the received throwable and its stack trace.
 */
package kz.fenvomex.mgov.features.request_history.presentation

internal object RequestsViewModelGetPaymentInfoErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
