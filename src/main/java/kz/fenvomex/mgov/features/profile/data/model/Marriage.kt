/*
 * A Room row for the user's marriage. The partner's full name and the registration date text are
 * built each time they are read.
 */
package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kz.fenvomex.mgov.core.model.Title

/**
 * The user's marriage record, kept in Room (table Marriage); the date is epoch milliseconds.
 */
@Entity
data class Marriage(
    val actNumber: String?,
    @PrimaryKey val id: Int,
    val myLastnameBefore: String?,
    val partnerFirstname: String?,
    val partnerIin: String?,
    val partnerLastname: String?,
    val partnerLastnameAfter: String?,
    val partnerPatronymic: String?,
    val registrationDate: Long?,
    val zagsCode: String?,
    val zagsName: Title?
) : Serializable {

    /**
     * Joins last name, first name and patronymic in that order with one space, skipping null or
     * empty parts.
     */
    val partnerFullName: String
        get() = listOfNotNull(partnerLastname, partnerFirstname, partnerPatronymic)
            .filter { it.isNotEmpty() }
            .joinToString(" ")

    /**
     * A null date gives an empty string. The formatter uses the device's default locale and time
     * zone.
     */
    fun getParsedRegistrationDate(format: String = "dd.MM.yyyy"): String =
        registrationDate?.let { SimpleDateFormat(format).format(Date(it)) } ?: ""
}
