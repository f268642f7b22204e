/*
 * Wraps a non-null list of registration reason params; the list may be empty.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TBDStockRegistrationsReasonData(
    var params: List<TBDStockRegistrationsReasonParams>,
)
