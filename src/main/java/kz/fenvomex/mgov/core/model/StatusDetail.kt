/*
 * Serializable holder of three nullable status-detail texts, mapped from the ruText, enText and
 * kkText keys.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StatusDetail(
    @SerializedName("ruText")
    var ruText: String? = null,
    @SerializedName("enText")
    var enText: String? = null,
    @SerializedName("kkText")
    var kkText: String? = null
): Serializable
