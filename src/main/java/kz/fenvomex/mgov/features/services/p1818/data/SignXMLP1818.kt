/*
 * Its fields may be null, but the payload list is required, and the list's items are Serializable
 * too.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class SignXMLP1818(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?,
    val payload: List<SignXMLP1818Payload>
) : Serializable
