/*
 * Gson-mapped server reply whose numeric code alone decides success.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.SerializedName

data class ResponseInfo(
    @SerializedName("code")
    val code: Int,
    @SerializedName("iinbin")
    val iinbin: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("requiredLvl")
    val requiredLvl: String? = null) {

    fun isSuccessful() : Boolean {
        // Only codes 100 and 101 count as success; 102, for example, returns false.
        return code == 100 || code == 101
    }
}
