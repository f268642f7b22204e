/*
 * Gson model of one answer, carrying the answer text together with its question's id and type.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import com.google.gson.annotations.SerializedName

data class DigitalIdAnswer (
    @SerializedName("answer")
    val answer: String,

    @SerializedName("questionId")
    val questionId: String,

    @SerializedName("questionType")
    val questionType: String
)
