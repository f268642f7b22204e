/*
 * Error callback that only prints the throwable's stack trace.
 */
package kz.fenvomex.mgov.core.repository.user

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
