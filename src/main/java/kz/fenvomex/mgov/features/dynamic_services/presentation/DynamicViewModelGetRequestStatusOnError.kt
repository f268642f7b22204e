/*
 * Error callback that prints the throwable's stack trace and changes no state.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

internal object DynamicViewModelGetRequestStatusOnError : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }

}
