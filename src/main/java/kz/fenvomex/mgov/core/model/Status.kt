/*
 * Three nullable texts for a status, filled by Gson from ruText, enText and kkText; Serializable.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Status(
    @SerializedName("ruText")
    var ruText: String? = null,
    @SerializedName("enText")
    var enText: String? = null,
    @SerializedName("kkText")
    var kkText: String? = null
): Serializable
