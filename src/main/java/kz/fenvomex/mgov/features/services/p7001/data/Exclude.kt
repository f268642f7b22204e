/*
 * Bundles one current scan document, an index stored as a String, two strings and a nullable
 * scanned-document list.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.util.ArrayList

data class Exclude(
        var currscandoc: ExcludeCurrScanDoc? = null,
        var scanDocsEditIndex: String? = null,
        var goName: String? = null,
        var regCertNumber: String? = null,
        var scanDocs: ArrayList<ExcludeDocument>? = null
)
