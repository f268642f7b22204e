/*
 * Lets the list of signed results through as a successful Single when it has at least one element,
 * and turns a null or empty list into an error.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource

object SignBytesArrayCheck :
    Function1<Pair<Pair<String, String>, List<String>>, SingleSource<out List<String>>> {
    override fun invoke(signedCmsPair: Pair<Pair<String, String>, List<String>>): SingleSource<out List<String>> {
        val signedCms = signedCmsPair.second
        return if (!signedCms.isNullOrEmpty()) {
            Single.just(signedCms)
        } else {
            Single.error(Throwable(""))
        }
    }
}
