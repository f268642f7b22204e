/*
 * Gson model of one contact: its phone numbers, first and last names, display name and an optional
 * avatar string.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a missing JSON key can still leave a non-null field here
 * holding null.
 */
class ContactInfo(
    @SerializedName("phones")
    val phones: List<String>,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("contactDisplayName")
    val contactDisplayName: String,
    @SerializedName("avatarBase64")
    val avatarBase64: String?,
)
