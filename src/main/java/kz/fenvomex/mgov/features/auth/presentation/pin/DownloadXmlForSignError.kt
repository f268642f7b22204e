/*
 * Shared single instance usable as an error callback that takes a nullable Throwable.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

object DownloadXmlForSignError : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // Errors are ignored.
    }
}
