/*
 * Holds three nullable text variants as one Serializable value, each read by Gson from its own
 * JSON key.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Name (
    @SerializedName("ruText") var ruText: String? = null,
    @SerializedName("enText") var enText: String? = null,
    @SerializedName("kkText") var kkText: String? = null
): Serializable
