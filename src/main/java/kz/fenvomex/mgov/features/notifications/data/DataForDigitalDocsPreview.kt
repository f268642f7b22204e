/*
 * Bundles a document's required uri, title, code and type id with optional path, owner and type.
 */
package kz.fenvomex.mgov.features.notifications.data

data class DataForDigitalDocsPreview(
    var uri: String,
    var path: String? = null,
    var title: String,
    var code: String,
    var docTypeId: String,
    var owner: String? = null,
    var documentType: String? = null
)
