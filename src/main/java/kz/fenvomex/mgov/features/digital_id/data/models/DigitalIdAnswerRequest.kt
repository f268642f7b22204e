/*
 * Gson body that wraps the answers list under the JSON key answers.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import com.google.gson.annotations.SerializedName

data class DigitalIdAnswerRequest (
    @SerializedName("answers")
    val answers: List<DigitalIdAnswer>
)
