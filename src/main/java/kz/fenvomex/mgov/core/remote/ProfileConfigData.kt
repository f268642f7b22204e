/*
 * Gson model of a profile configuration, with one boolean flag per profile section, read from the
 * snake_case keys named in SerializedName.
 */
package kz.fenvomex.mgov.core.remote

import com.google.gson.annotations.SerializedName

/**
 * Only myEds and grantingOfConsents are declared nullable, so readers of those two must handle
 * null; every other flag is a non-null Boolean.
 */
data class ProfileConfigData(
        @SerializedName("my_eds")
        val myEds: Boolean?,
        @SerializedName("addresses")
        val addresses: Boolean,
        @SerializedName("family")
        val family: Boolean,
        @SerializedName("my_documents")
        val myDocuments: Boolean,
        @SerializedName("granting_of_consents")
        val grantingOfConsents: Boolean?,
        @SerializedName("health")
        val health: Boolean,
        @SerializedName("social_status")
        val socialStatus: Boolean,
        @SerializedName("business")
        val business: Boolean,
        @SerializedName("licences")
        val licences: Boolean,
        @SerializedName("auto")
        val auto: Boolean,
        @SerializedName("realty")
        val realty: Boolean,
        @SerializedName("my_cards")
        val myCards: Boolean,
        @SerializedName("labor_activity")
        val laborActivity: Boolean,
        @SerializedName("pension_savings")
        val pensionSavings: Boolean,
        @SerializedName("land_plots")
        val landPlots: Boolean,
        @SerializedName("administrative_fines")
        val administrativeFines: Boolean,
        @SerializedName("military_service")
        val militaryService: Boolean
)
