/*
 * Pairs a name with a documentId; both may be null but the constructor must be given each.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class RollingStockFiles(
    var name : String?,
    var documentId : String?
)
