/*
 * Groups a user's IIN, name and address, all non-null strings, as one immutable value.
 */
package kz.fenvomex.mgov.features.services.p7001.model

data class RollingStockUserViewData(
    val userIin: String,
    val userName: String,
    val userAddress: String
)
