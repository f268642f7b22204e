/*
 * Response wrapping a required, non-null list of TaxStructure items.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class P7001TaxStructuresResponse(
    var items: List<TaxStructure>,
)
