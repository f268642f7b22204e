/*
 * Holds one reason option; every field may be null, and the class is Java-serializable.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class ReasonPayload(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?
) : Serializable
