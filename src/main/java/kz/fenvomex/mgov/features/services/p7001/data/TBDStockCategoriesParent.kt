/*
 * Holds two non-null strings, regCodeShep and id; unlike the sibling classes, neither field may be
 * null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockCategoriesParent(

    var regCodeShep: String,
    var id: String
)
