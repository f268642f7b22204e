/*
 * Pairs a nullable key of any type with a nullable Label as one Serializable value.
 */
package kz.fenvomex.mgov.core.model

import java.io.Serializable

data class Option(
    val key: Any?,
    val label: Label?
) : Serializable
