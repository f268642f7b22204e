/*
 * Carries a notary record that Gson fills from the JSON keys named in each annotation.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

/**
 * expiredDate maps key expDate and is the only field that defaults to an empty string instead of
 * null.
 */
data class DataNotary(

    @SerializedName("clientIin")
    var clientIin: String? = null,

    @SerializedName("clientFio")
    var clientFio: String? = null,

    @SerializedName("notaryFio")
    var notaryFio: String? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("expDate")
    var expiredDate: String = "",

    @SerializedName("givenDate")
    var givenDate: String? = null

)
