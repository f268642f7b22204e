/*
 * Holds an availability flag, false by default, and an optional message.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class Availability(
  @SerializedName("available")
  val available: Boolean? = false,
  @SerializedName("message")
  val message: String? = null
)
