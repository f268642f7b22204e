/*
 * Turns a signing result into a Single: the pair's list of signed strings is emitted when it has
 * any elements, otherwise the Single fails with a Throwable.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource

internal object SignCmsWithDataCheck : Function1<Pair<Pair<String, String>, List<String>>, SingleSource<out List<String>>?> {

    /**
     * The first component is ignored, so only the list decides success.
     */
    override fun invoke(pairListResult: Pair<Pair<String, String>, List<String>>): SingleSource<out List<String>> =
        if (pairListResult.second.isNotEmpty()) Single.just(pairListResult.second)
        else Single.error(Throwable(""))
}
