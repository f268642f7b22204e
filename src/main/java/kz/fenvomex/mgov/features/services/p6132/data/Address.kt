/*
 * Mutable address entry with id, type, and Ru/Kz names and postfixes, all nullable.
 */
package kz.fenvomex.mgov.features.services.p6132.data

data class Address(
    var id: String?,
    var nameRu: String?,
    var nameKz: String?,
    var postfix: String?,
    var postfixKz: String?,
    var type: String?
)
