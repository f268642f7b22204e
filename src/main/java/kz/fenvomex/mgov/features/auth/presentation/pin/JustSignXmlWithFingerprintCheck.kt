/*
 * Checks the signed XML in the pair's second element and ignores the inner pair. Non-empty XML is
 * logged under a fixed tag and emitted, while null or empty XML fails the Single.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.core.extensions.logger

object JustSignXmlWithFingerprintCheck :
    Function1<Pair<Pair<String, String>, String>, SingleSource<out String>> {
    override fun invoke(signedXmlPair: Pair<Pair<String, String>, String>): SingleSource<out String> {
        val signedXml = signedXmlPair.second
        return if (!signedXml.isNullOrEmpty()) {
            // Logging happens only on the success path, before the value is emitted.
            logger("sign_phone_xml", signedXml)
            Single.just(signedXml)
        } else {
            Single.error(Throwable(""))
        }
    }
}
