/*
 * A person entry with id, IIN, name and type from JSON, where the JSON key "name" fills fullName
 * and isChecked defaults to false.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResidenceModelService(
    @SerializedName("id") var id: String?,
    @SerializedName("iin") var iin: String?,
    @SerializedName("name") var fullName: String?,
    @SerializedName("type") var type: String?,
    var isChecked: Boolean = false
) : Serializable
