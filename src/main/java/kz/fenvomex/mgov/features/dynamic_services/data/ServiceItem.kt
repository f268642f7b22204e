/*
 * Service entry without SerializedName annotations, so Gson matches keys by property name.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

data class ServiceItem(
    val code: String,
    val id: String,
    val nameEn: String,
    val nameKz: String,
    val nameRu: String,
    val type: String
)
