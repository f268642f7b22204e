/*
 * Has the same five fields as RollingStockSerialItems, but is a distinct type, so the two never
 * compare equal or substitute for each other.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class RollingStockTypesItems(
    var knoCode : String? =null,
    var nameKaz : String? =null,
    var nameRus : String? =null,
    var regCodeCon : String? =null,
    var regCodeShep : String? =null
) : Serializable
