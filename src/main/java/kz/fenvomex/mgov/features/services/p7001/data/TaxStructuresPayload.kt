/*
 * Combines the four fields of TBDStocksTypesPayload with parent, code and bin from TaxStructure,
 * but unlike TaxStructure it gives no defaults and is Serializable.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class TaxStructuresPayload (
        var id: String?,
        var title: String?,
        var value: String?,
        var type: String?,
        var parent: String?,
        var code: String?,
        var bin: String?
): Serializable
