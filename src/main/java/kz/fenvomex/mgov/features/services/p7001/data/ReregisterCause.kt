/*
 * Holds one entry of five optional strings, all null by default, so it can be built with no
 * arguments.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class ReregisterCause(
    var knoCode : String? =null,
    var regCodeCon : String? =null,
    var regCodeShep : String? =null,
    var nameRus : String? =null,
    var nameKaz : String? =null
)
