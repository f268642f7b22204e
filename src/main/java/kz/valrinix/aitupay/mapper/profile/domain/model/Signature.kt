/*
 * Immutable pair of a code string and a URL string.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

data class Signature(
    val code: String,
    val url: String,
)
