/*
 * Wraps a list of ParamsResponse entries; with no SerializedName set, the JSON key follows the
 * property name.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class DataResponse(
    val params: List<ParamsResponse>
)
