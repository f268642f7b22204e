/*
 * One attached P1818 document. Its type, name, link and hedFileId are all optional and can be
 * reassigned.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import androidx.annotation.Keep

@Keep
data class ApplicationDocumentSingleP1818(
    var type: String?,
    var name: String?,
    var link: String?,
    var hedFileId: String?
)
