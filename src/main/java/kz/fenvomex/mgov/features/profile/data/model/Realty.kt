package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title

/**
 * A property of the user, kept in Room (table Realty).
 */
@Parcelize
@Entity
data class Realty(
    @PrimaryKey val id: Int,
    val address: Title?,
    val streetName: Title?,
    val streetTypeCode: String?,
    val streetTypeName: Title?,
    val buildingNumber: String?,
    val flatNumber: String?,
    val postIndex: String?,
    val cadastralNumber: String?,
    val rca: String?,
    val corpusNumber: String?
) : Parcelable {

    /**
     * The address as one line: street, building, corpus and flat, where known.
     */
    val fullAddress: String
        get() = address?.text?.takeIf { it.isNotEmpty() }
            ?: listOfNotNull(
                streetName?.text,
                buildingNumber,
                corpusNumber,
                flatNumber
            ).filter { it.isNotEmpty() }.joinToString(", ")
}
