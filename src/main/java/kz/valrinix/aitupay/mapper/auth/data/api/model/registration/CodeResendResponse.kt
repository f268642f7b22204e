/*
 * Response of codeResend, holding the integer read from the JSON key smsTtl.
 */
package kz.valrinix.aitupay.mapper.auth.data.api.model.registration

import com.google.gson.annotations.SerializedName

data class CodeResendResponse(@SerializedName("smsTtl") val smsTtl: Int)
