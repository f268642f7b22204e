/*
 * Room type converters that store Title and Auto.TechInspection columns as Gson JSON strings and
 * read them back.
 */
package kz.fenvomex.mgov.core.database

import com.google.gson.Gson
import kz.fenvomex.mgov.core.model.Title
import kz.fenvomex.mgov.features.profile.data.model.Auto

class TypeConverter {
    /**
     * A null value maps to a null column and back, so missing nested objects survive a round trip.
     */
    @androidx.room.TypeConverter
    fun toTitleJson(title: Title?): String? {
        return title?.let {
            Gson().toJson(it)
        }
    }

    @androidx.room.TypeConverter
    fun fromTitle(json: String?): Title? {
        return json?.let {
            Gson().fromJson(json, Title::class.java)
        }
    }

    /**
     * Each converter builds a fresh Gson instance per call, and the read side must use the same
     * class as the write side.
     */
    @androidx.room.TypeConverter
    fun toTechInspectionJson(techInspection: Auto.TechInspection?): String? {
        return techInspection?.let {
            Gson().toJson(techInspection)
        }
    }

    @androidx.room.TypeConverter
    fun fromTechInspection(json: String?): Auto.TechInspection? {
        return json?.let {
            Gson().fromJson(json, Auto.TechInspection::class.java)
        }
    }
}
