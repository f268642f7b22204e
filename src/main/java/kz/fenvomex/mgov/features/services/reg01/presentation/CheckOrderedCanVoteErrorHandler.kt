package kz.fenvomex.mgov.features.services.reg01.presentation

// Prints errors raised while checking whether the user can vote by order
internal object CheckOrderedCanVoteErrorHandler : (Throwable) -> Unit {
    /**
     * Only prints the trace; the error is not rethrown or shown to the user.
     */
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }

}
