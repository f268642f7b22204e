/*
 * Gate between signing and storing: it emits the signed XML list when it has any elements,
 * otherwise it produces a failing Single with a Throwable.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource

internal object SignListXmlWebViewWithPinCodeCheck :
    Function1<Pair<Pair<String, String>, List<String>>, SingleSource<out List<String>>?> {
    /**
     * The passwords in the first component are not used.
     */
    override fun invoke(pairListResult: Pair<Pair<String, String>, List<String>>): SingleSource<out List<String>> =
        if (pairListResult.second.isNotEmpty()) {
            Single.just(pairListResult.second)
        } else {
            Single.error(Throwable(""))
        }
}
