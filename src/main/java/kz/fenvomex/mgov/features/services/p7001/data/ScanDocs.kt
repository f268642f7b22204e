/*
 * Groups three documents for one request; each field defaults to null until it is set, and the
 * whole group is Serializable.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class ScanDocs (
    var rightsDocs: WagonDocument? = null,
    var techPassport: WagonDocument? = null,
    var epaymentCheque: EpaymentCheque? = null
): Serializable
