/*
 * Attaches an xml string, fixed at construction, to an incoming string-and-files pair, nesting
 * that pair as the first component.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.file_explorer.FileItem

internal class SignDocumentWithPinCodeXmlPair(
    private val xml: String
) : Function1<Pair<String, List<FileItem>>, Pair<Pair<String, List<FileItem>>, String>> {

    override fun invoke(pairList: Pair<String, List<FileItem>>) = Pair(pairList, xml)
}
