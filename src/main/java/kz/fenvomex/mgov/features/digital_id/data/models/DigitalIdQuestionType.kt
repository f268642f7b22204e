/*
 * Lists the question kinds, mapping each Gson JSON string to its constant.
 */
package kz.fenvomex.mgov.features.digital_id.data.models

import com.google.gson.annotations.SerializedName

enum class DigitalIdQuestionType {
    @SerializedName("ID_CARD_NUMBER")
    ID_CARD_NUMBER,
    @SerializedName("BIRTH_DATE")
    BIRTH_DATE
}
