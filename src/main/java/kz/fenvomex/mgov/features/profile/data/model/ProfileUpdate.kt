package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model with a numeric code, message, iinbin and requiredLvl, each nullable and defaulting to
 * null.
 */
data class ProfileUpdate(
  @SerializedName("code")
  var code: Int? = null,
  @SerializedName("message")
  var message: String? = null,
  @SerializedName("iinbin")
  var iinbin: String? = null,
  @SerializedName("requiredLvl")
  var requiredLvl: String? = null
)
