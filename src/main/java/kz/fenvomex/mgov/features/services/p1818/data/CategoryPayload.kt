/*
 * Describes one category payload entry and implements java.io.Serializable for Java object
 * serialization.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class CategoryPayload(
    val id: String?,
    val title: String?,
    val type: String?,
    val value: String?
) : Serializable
