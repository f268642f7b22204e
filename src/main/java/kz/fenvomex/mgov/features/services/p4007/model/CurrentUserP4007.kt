/*
 * Models the signed-in user as mapped by Gson, plus one helper that formats the registry address.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class CurrentUserP4007(
    @SerializedName("availability")
    val availability: Availability? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("info")
    val info: Info? = null,
    @SerializedName("phoneInfo")
    val phoneInfo: PhoneInfo? = null,
    @SerializedName("roles")
    val roles: List<String>? = null,
    @SerializedName("uin")
    val uin: String? = null
) {
    /**
     * Starts from the district name, then appends the region after a comma unless both are equal;
     * district "A" and region "B" give "A, B", while a missing district gives ", B".
     */
    fun getRegAddress(): String {
        var address: String = info?.person?.registryAddress?.district?.name ?: ""
        info?.person?.registryAddress?.region?.name?.let {
            if (address != it) {
                address = "$address, $it"
            }
        }
        return address
    }
}
