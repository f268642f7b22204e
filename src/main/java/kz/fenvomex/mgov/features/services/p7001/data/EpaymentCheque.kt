/*
 * Holds a cheque's name, number, date and scan as mutable, nullable, Serializable strings.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class EpaymentCheque (
        var name: String? = null,
        var number: String? = null,
        var date: String? = null,
        var scan: String? = null

) : Serializable
