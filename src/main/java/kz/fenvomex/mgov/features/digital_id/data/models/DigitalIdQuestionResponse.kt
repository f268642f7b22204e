/*
 * Wraps the question list Gson reads from the "questions" JSON key.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import com.google.gson.annotations.SerializedName

data class DigitalIdQuestionResponse(
    @SerializedName("questions")
    val questions: List<DigitalIdQuestion>
)
