/*
 * Singleton function that prints any throwable it receives, with stack trace.
 */
package kz.fenvomex.mgov.features.request_history.presentation

internal object RequestsViewModelDownloadPaymentFileErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
