/*
 * Mutable record of five nullable strings, each reassignable through its var.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class JobP1818(
        var type: String?,
        var orgNumber: String?,
        var ipName: String?,
        var position: String?,
        var periodStart: String?
)
