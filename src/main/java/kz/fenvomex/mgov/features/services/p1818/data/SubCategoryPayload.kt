/*
 * Its constructor order puts type before value, unlike StatusP1818Payload, so positional calls
 * must follow this order.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class SubCategoryPayload(
    val id: String?,
    val title: String?,
    val type: String?,
    val value: String?
) : Serializable
