/*
 * Singleton function object that prints the given throwable's stack trace.
 */
package kz.fenvomex.mgov.features.request_history.presentation

internal object RequestsViewModelGetPaymentInfoByIdErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
