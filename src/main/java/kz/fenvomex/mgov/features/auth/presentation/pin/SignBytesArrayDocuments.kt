/*
 * Signs the raw data of each document in the array with the two strings of the incoming pair. Each
 * result is appended to the list passed in at construction. The incoming pair is returned together
 * with that same list, so later steps see every result in document order.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.cms_web_sign.data.XmlArrDto

class SignBytesArrayDocuments(
    private val xmlArr: XmlArrDto?,
    private val signedListResult: MutableList<String>,
    private val viewModel: PinCodeSignViewModel
) : Function1<Pair<String, String>, Pair<Pair<String, String>, List<String>>> {
    override fun invoke(pair: Pair<String, String>): Pair<Pair<String, String>, List<String>> {
        val signedListResult = signedListResult

        // A null array or null document list adds nothing, so the returned list can stay empty and
        // fail the following check.
        xmlArr?.documentsToSign?.let { documentsToSign ->
            for (sign in documentsToSign) {
                // A null signature becomes an empty string, which keeps one entry per document so
                // index i still matches documentsToSign[i].
                signedListResult.add(
                    viewModel.xmlSignRepository.signBytesArray(
                        sign.document?.file?.data, pair.first, pair.second
                    ).orEmpty()
                )
            }
        }

        return pair to signedListResult
    }

}
