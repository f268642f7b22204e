/*
 * Holds an insurance policy record that Gson fills from JSON using the @SerializedName keys. Every
 * field is nullable with a null default, so keys missing from the JSON leave null.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-arg constructor that Gson can
 * use; dates stay as raw strings.
 */
data class DataInsurance(
    @SerializedName("company") var company: String? = null,
    @SerializedName("companyNumber") var companyNumber: String? = null,
    @SerializedName("fio") var fio: String? = null,
    @SerializedName("iin") var iin: String? = null,
    @SerializedName("policyDate") var policyDate: String? = null,
    @SerializedName("dateBeg") var dateBeg: String? = null,
    @SerializedName("dateEnd") var dateEnd: String? = null,
    @SerializedName("clientRole") var clientRole: String? = null,
    @SerializedName("tfNumber") var tfNumber: String? = null,
    @SerializedName("mark") var mark: String? = null,
    @SerializedName("tfYear") var tfYear: String? = null,
    @SerializedName("model") var model: String? = null
)
