/*
 * Holds one person record parsed by Gson, with name parts, iin, fio, an address date range and a
 * temporary-address flag, all nullable.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

/**
 * birthDate and documents are typed Any?, so Gson builds whatever JSON shape arrives. isChecked
 * has no annotation, so Gson matches it by its field name.
 */
data class PersonP4042(
    @SerializedName("surname")
    var surname: String?,
    @SerializedName("iin")
    var iin: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("patronymic")
    var patronymic: String?,
    @SerializedName("birthDate")
    var birthDate: Any?,
    @SerializedName("addressBeginDate")
    var addressBeginDate: Long?,
    @SerializedName("addressEndDate")
    var addressEndDate: Long?,
    @SerializedName("temporaryAddress")
    var temporaryAddress: Boolean?,
    @SerializedName("documents")
    var documents: Any?,
    @SerializedName("fio")
    var fio: String?,
    var isChecked: Boolean = false
)
