/*
 * Holds five optional strings, all null by default, and implements java.io.Serializable so
 * instances can be passed wherever a Serializable is required.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class RollingStockSerialItems(
    var knoCode : String? =null,
    var nameKaz : String? =null,
    var nameRus : String? =null,
    var regCodeCon : String? =null,
    var regCodeShep : String? =null
) : Serializable
