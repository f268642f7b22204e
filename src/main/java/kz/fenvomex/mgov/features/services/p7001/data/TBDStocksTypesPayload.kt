/*
 * Carries the same four nullable strings as TBDStocksTypesParams, and is Serializable for Java
 * serialization.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class TBDStocksTypesPayload (
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?
): Serializable
