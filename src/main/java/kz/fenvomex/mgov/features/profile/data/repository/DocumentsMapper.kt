/*
 * Maps a documents response to its formatted update date paired with the document list, returning
 * a plain value rather than a single.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import kz.fenvomex.mgov.features.document.data.DocumentInfo
import kz.fenvomex.mgov.features.document.data.model.response.DocumentsListResponses
import retrofit2.Response

internal object DocumentsMapper : (Response<DocumentsListResponses>) -> Pair<String, List<DocumentInfo>>? {

    override fun invoke(response: Response<DocumentsListResponses>): Pair<String, List<DocumentInfo>>? {
        // An HTTP failure yields an empty date and an empty list, but a successful call with no
        // body yields null, so callers get two different kinds of empty result.
        return if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val updateInfo = response.body()?.updateInfo?.parsedDate().orEmpty()

                updateInfo to body.list
            } else {
                null
            }
        } else {
            "" to emptyList()
        }
    }
}
