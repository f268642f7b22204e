package kz.fenvomex.mgov.features.profile.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A vehicle registered to the user, kept in Room (table Auto).
 */
@Entity
class Auto : Serializable {
    @PrimaryKey
    var id: Long = 0
    var number: String? = null
    var model: String? = null
    var year: String? = null
    var vinCode: String? = null
    var color: String? = null
    var techPassportNumber: String? = null
    var volume: String? = null
    var power: String? = null
    var techInspection: TechInspection? = null

    /**
     * The vehicle's technical inspection, stored as JSON.
     */
    class TechInspection : Serializable
}
