package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.core.utils.TimeUtils

/**
 * Room row of the child table (ProfileDao) and the profile API's child item. birthday and
 * registrationDate are epoch milliseconds.
 */
@Entity
data class Child(
    @PrimaryKey
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("patronymic") val patronymic: String?,
    @SerializedName("birthday") val birthday: Long,
    @SerializedName("birthCountryName") val birthCountryName: Title?,
    @SerializedName("birthDistrictName") val birthDistrictName: Title?,
    @SerializedName("birthRegionName") val birthRegionName: Title?,
    @SerializedName("birthCity") val birthCity: String?,
    @SerializedName("registrationDate") val registrationDate: Long,
    @SerializedName("zagsName") val zagsName: Title?,
    @SerializedName("type") val type: String?,
    @SerializedName("iin") val iin: String?,
    @SerializedName("actNumber") val actNumber: String?
) {
    /** Surname, name and patronymic, skipping the missing ones. */
    val fullName: String
        get() = listOfNotNull(surname, name, patronymic).filter { it.isNotBlank() }.joinToString(" ")

    fun getFullNameUppercase(): String = fullName.uppercase()

    fun parsedBirthday(pattern: String = "dd MMMM yyyy"): String =
        TimeUtils.formatMillisecondsToTimestamp(birthday, pattern)
}
