package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import kz.fenvomex.mgov.core.model.Title

/**
 * A registered address of the user, kept in Room (table Address).
 */
@Entity
data class Address(
    @PrimaryKey val id: Int,
    val type: String?,
    val countryCode: String?,
    val countryName: Title?,
    val districtsName: Title?,
    val regionCode: String?,
    val regionName: Title?,
    val city: String?,
    val street: String?,
    val building: String?,
    val flat: String?,
    val corpus: String?,
    val beginDate: String?,
    val endDate: String?,
    val textValue: Title?,
    val rka: String?
) : Serializable
