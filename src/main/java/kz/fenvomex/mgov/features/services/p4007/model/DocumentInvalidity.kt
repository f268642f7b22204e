package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

/**
 * Класс Недействительности документа
 *
 * поля:
 *
 * @param changeDate дата принятия изменений
 * @param code код
 * @param name наименование
 */
data class DocumentInvalidity(
    @SerializedName("changeDate") val changeDate: Long? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)
