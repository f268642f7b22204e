/*
 * Holds one dictionary entry as id, title and value strings, none of them nullable.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class DictionaryResponse(
    val id: String,
    val title: String,
    val value: String
)
