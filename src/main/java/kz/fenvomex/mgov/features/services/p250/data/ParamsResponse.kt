/*
 * Holds one parameter entry: id, title, value and a payload list of DictionaryResponse items.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class ParamsResponse(
    val id: String,
    val title: String,
    val value: String,
    val payload: List<DictionaryResponse>
)
