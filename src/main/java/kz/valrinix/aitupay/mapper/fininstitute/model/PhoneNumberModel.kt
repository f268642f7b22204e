/*
 * The phone number is sent as JSON under "phone", though the property is named userName.
 */
package kz.valrinix.aitupay.mapper.fininstitute.model

import com.google.gson.annotations.SerializedName
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber

data class PhoneNumberModel(
    @SerializedName("phone")
    val userName: PhoneNumber
)
