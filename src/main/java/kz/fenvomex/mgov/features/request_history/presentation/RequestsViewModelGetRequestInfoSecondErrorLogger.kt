/*
 * Singleton function object printing the stack trace of the passed throwable.
 */
package kz.fenvomex.mgov.features.request_history.presentation

internal object RequestsViewModelGetRequestInfoSecondErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		e.printStackTrace()
	}
}
