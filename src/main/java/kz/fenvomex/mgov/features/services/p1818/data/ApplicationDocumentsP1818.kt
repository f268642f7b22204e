/*
 * Wraps a mutable list of ApplicationDocumentSingleP1818 entries, which callers may change in
 * place.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class ApplicationDocumentsP1818(
    var applicationDocument: MutableList<ApplicationDocumentSingleP1818>
)
