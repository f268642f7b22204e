/*
 * Four nullable strings, Serializable; as with any data class, equals and hashCode compare all
 * four fields.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class TBDStockCategoriesPayload(

    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?

) : Serializable
