package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One property (name and value) of a request in the message history.
 */
data class PropertyList(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: String? = null
) : Serializable
