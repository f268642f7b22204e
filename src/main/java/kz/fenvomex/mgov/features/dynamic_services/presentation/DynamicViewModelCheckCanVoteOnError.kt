/*
 * Error callback whose empty invoke leaves state and logs untouched.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

// Errors are ignored
internal object DynamicViewModelCheckCanVoteOnError : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
    }

}
