/*
 * Same three nullable texts as ServiceName, keyed by ruText, enText and kkText, and Serializable.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShortName(
    @SerializedName("ruText")
    var ruText: String? = null,
    @SerializedName("enText")
    var enText: String? = null,
    @SerializedName("kkText")
    var kkText: String? = null
): Serializable
