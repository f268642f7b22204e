/*
 * Pairs an element id with a view parsed by Gson, and both are var, so they can be changed after
 * parsing.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeforeDisplay(
    @SerializedName("elementId")
    var elementId: String,
    @SerializedName("elementView")
    var elementView: String?
): Serializable
