/*
 * Holds four mutable, nullable strings: iin, name, address and phone.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class FLDetails (
        var iin: String? = null,
        var name: String? = null,
        var address: String? = null,
        var phone: String? = null
)
