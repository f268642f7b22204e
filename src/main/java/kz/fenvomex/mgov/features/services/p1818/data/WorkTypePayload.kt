/*
 * Nested work type option that implements java.io.Serializable, so instances can be written with
 * Java serialization.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class WorkTypePayload(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?
) : Serializable
