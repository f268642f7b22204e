package kz.fenvomex.mgov.features.services.p1818.viewmodel

/**
 * Kept as a single shared instance that can be passed wherever a (Throwable) -> Unit handler is
 * expected.
 */
object CheckCanVoteErrorHandler : (Throwable) -> Unit {
    // Errors are intentionally ignored.
    override fun invoke(error: Throwable) {
    }
}
