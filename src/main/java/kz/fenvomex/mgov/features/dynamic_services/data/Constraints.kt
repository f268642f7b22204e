/*
 * Holds one optional regexp string parsed by Gson, which stays null when the JSON gives none.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Constraints(
    @SerializedName("regexp")
    val regexp: String?
) : Serializable
