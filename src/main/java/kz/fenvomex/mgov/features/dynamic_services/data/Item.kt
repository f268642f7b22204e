/*
 * Plain value holder with no serialization annotations; every property is non-null.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

data class Item(
    val areaType: String,
    val code: String,
    val id: String,
    val nameEn: String,
    val nameKz: String,
    val nameRu: String,
    val parent: Int
)
