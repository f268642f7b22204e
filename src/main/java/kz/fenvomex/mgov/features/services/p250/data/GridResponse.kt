/*
 * Pairs a data payload with an error object; neither field may be null.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class GridResponse(
    val data: DataResponse,
    val error: ResponseError
)
