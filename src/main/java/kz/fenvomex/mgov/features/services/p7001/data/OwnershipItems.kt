/*
 * Every field defaults to null, so OwnershipItems() builds an empty instance without arguments.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class OwnershipItems(
    var regCodeCon: String? = null,
    var knoCode: String? = null,
    var regCodeShep: String? = null,
    var nameRus: String? = null,
    var nameKaz: String? = null
)
