/*
 * Error callback for document status updates that only prints the stack trace.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

internal object DynamicViewModelUpdateDocumentStatusOnError : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }

}
