/*
 * Emits the signed CMS string from the pair's second element when it is non-empty, and otherwise
 * fails the Single.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource

object SignCmsWebCheck : Function1<Pair<Pair<String, String>, String>, SingleSource<out String>> {
    override fun invoke(signedCmsPair: Pair<Pair<String, String>, String>): SingleSource<out String> {
        val signedCms = signedCmsPair.second
        return if (!signedCms.isNullOrEmpty()) {
            Single.just(signedCms)
        } else {
            Single.error(Throwable(""))
        }
    }
}
