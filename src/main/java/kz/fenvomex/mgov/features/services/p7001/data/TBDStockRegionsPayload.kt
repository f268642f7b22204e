/*
 * Holds one region item of four nullable strings; implementing Serializable lets it go through
 * Java object serialization.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class TBDStockRegionsPayload(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?,
) : Serializable
