/*
 * Single entry of three nullable strings: id, title and value.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class GeneratedXMLP1818(
        val id: String?,
        val title: String?,
        val value: String?
)
