/*
 * Wraps one optional url string that Gson reads from the JSON key url.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName

data class CardUrl(@SerializedName(value = "url") val url: String? = null)
