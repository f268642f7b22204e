/*
 * Immutable name-and-id pair; equality compares both strings by value.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class DocumentData(
    val docName: String,
    val docId: String
)
