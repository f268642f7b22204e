package kz.fenvomex.mgov.core.model

import java.io.Serializable

/**
 * One entry of a reference list (country, currency, ...): its id, the name shown and whether it
 * is chosen.
 */
data class BaseDictionary(
    val id: Int,
    val name: String,
    var checked: Boolean = false
) : Serializable
