/*
 * Emits the signed XML from the pair's second element as a successful Single and fails when it is
 * null or empty, dropping the inner pair.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource

object JustSignXmlWithPinCodeCheck :
    Function1<Pair<Pair<String, String>, String>, SingleSource<out String>> {
    override fun invoke(signedXmlPair: Pair<Pair<String, String>, String>): SingleSource<out String> {
        val signedXml = signedXmlPair.second
        return if (!signedXml.isNullOrEmpty()) {
            Single.just(signedXml)
        } else {
            Single.error(Throwable(""))
        }
    }
}
