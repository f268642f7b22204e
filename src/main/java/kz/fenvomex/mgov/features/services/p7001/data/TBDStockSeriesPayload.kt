/*
 * Holds four nullable texts and, like the reasons payload, supports Java serialization.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class TBDStockSeriesPayload(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?
) : Serializable
