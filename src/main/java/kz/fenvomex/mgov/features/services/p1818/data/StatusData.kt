/*
 * Wraps a non-null list of StatusP1818 entries, which may be empty, inside a Serializable value.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class StatusData(
    val params: List<StatusP1818>
) : Serializable
