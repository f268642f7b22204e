/*
 * Gson maps the data string under the JSON key "dataJson", and alias under "alias".
 */
package kz.valrinix.aitupay.mapper.web.ecdh.model

import com.google.gson.annotations.SerializedName

class EncryptDataRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("dataJson") val data: String
)
