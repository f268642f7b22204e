/*
 * Gson-mapped registration reply carrying an integer smsTtl and a continuously flag.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("smsTtl")
    val smsTtl: Int,

    @SerializedName("continuously")
    val continuously: Boolean
)
