/*
 * Turns a document's XML into a Single that pairs the authorization result with that XML, so later
 * signing steps receive both together.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import io.reactivex.Single
import io.reactivex.SingleSource
import kz.fenvomex.mgov.features.file_explorer.FileItem

internal class SignXmlWithFingerprintMapper(
    private val auth: Single<Pair<String, List<FileItem>>>?
) : Function1<String, SingleSource<Pair<Pair<String, List<FileItem>>, String>>?> {
    override fun invoke(xmlByDocumentId: String): SingleSource<Pair<Pair<String, List<FileItem>>, String>>? =
        if (xmlByDocumentId.isEmpty()) {
            // An empty XML fails at once with an error and never subscribes to auth; when auth is
            // null, the safe call below returns null instead.
            Single.error(Throwable(""))
        } else {
            // Pairs the authorization result with the XML of the document to sign
            auth?.map { Pair(it, xmlByDocumentId) }
        }
}
