/*
 * A flat, nullable four-field item nested under StatusP1818 that carries no further nested list.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class StatusP1818Payload(
    val id: String?,
    val title: String?,
    val value: String?,
    val type: String?
) : Serializable
