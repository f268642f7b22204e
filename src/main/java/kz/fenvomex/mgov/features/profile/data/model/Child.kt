/*
 * A Room row for one child, with helpers that build the display name and format the millisecond
 * dates when asked.
 */
package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kz.fenvomex.mgov.core.model.Title

/**
 * A child of the user, kept in Room (table Child); dates are epoch milliseconds.
 */
@Entity
data class Child(
    @PrimaryKey val id: Long,
    val name: String?,
    val surname: String?,
    val patronymic: String?,
    val birthday: Long,
    val birthCountryName: Title?,
    val birthDistrictName: Title?,
    val birthRegionName: Title?,
    val birthCity: String?,
    val registrationDate: Long,
    val zagsName: Title?,
    val type: String?,
    val iin: String?,
    val actNumber: String?
) : Serializable {

    /**
     * Null and empty parts are skipped: a surname and patronymic with an empty name give just
     * those two, joined by one space.
     */
    val fullName: String
        get() = listOfNotNull(surname, name, patronymic).filter { it.isNotEmpty() }.joinToString(" ")

    /**
     * SimpleDateFormat uses the device's default locale and time zone, and a new formatter is made
     * on each call. The default pattern gives text such as 05.03.2015.
     */
    fun parsedBirthday(format: String = "dd.MM.yyyy"): String = SimpleDateFormat(format).format(Date(birthday))

    fun parsedRegistrationDate(format: String = "dd.MM.yyyy"): String =
        SimpleDateFormat(format).format(Date(registrationDate))
}
