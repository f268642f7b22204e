/*
 * Holds two required strings, regCodeShep and id, which TBDStockSeriesRequest nests as its parent.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockSeriesParent (
    var regCodeShep: String,
    var id: String
        )
