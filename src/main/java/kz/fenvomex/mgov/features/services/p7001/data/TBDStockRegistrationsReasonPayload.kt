/*
 * Holds one reason entry as four nullable text fields and supports Java serialization.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class TBDStockRegistrationsReasonPayload(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?
) : Serializable
