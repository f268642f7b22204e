/*
 * Wraps one nullable string, data, which defaults to null and so can be omitted when constructing.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TaxStructureRequest (
    var data: String? = null
)
