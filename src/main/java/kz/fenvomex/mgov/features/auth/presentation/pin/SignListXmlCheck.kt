/*
 * Turns a signing result into a Single that emits the signed list when it is not empty, and
 * otherwise fails with a Throwable.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource

internal object SignListXmlCheck : Function1<Pair<Pair<String, String>, List<String>>, SingleSource<out List<String>>?> {
    /**
     * The passwords pair in the first component is dropped here.
     */
    override fun invoke(pairListResult: Pair<Pair<String, String>, List<String>>): SingleSource<out List<String>> =
        if (pairListResult.second.isNotEmpty()) {
            Single.just(pairListResult.second)
        } else {
            Single.error(Throwable(""))
        }
}
