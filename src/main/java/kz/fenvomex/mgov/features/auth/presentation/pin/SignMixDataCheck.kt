/*
 * Converts a signing result into a Single that emits the signed list when it is not empty, and
 * errors with a Throwable otherwise.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource

internal object SignMixDataCheck : Function1<Pair<Pair<String, String>, List<String>>, SingleSource<out List<String>>?> {

    override fun invoke(pairListResult: Pair<Pair<String, String>, List<String>>) =
        if (pairListResult.second.isNotEmpty()) Single.just(pairListResult.second)
        else Single.error(Throwable(""))
}
