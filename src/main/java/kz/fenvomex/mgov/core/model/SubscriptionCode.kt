/*
 * Enumerates the subscription codes exchanged as JSON strings: 28 PP_-prefixed values plus NONE.
 * Gson writes and reads each constant by its annotated name, and an incoming string that matches
 * none of them becomes null rather than a constant, so callers reading a field of this type must
 * handle null.
 */
package kz.fenvomex.mgov.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class SubscriptionCode {
    /**
     * Each annotation repeats its constant's name, which ties the JSON string to the annotation
     * rather than to the Kotlin identifier.
     */
    @SerializedName("PP_HEALTH_INSURANCE") PP_HEALTH_INSURANCE,
    @SerializedName("PP_REALTY") PP_REALTY,
    @SerializedName("PP_DRIVER_LICENSE") PP_DRIVER_LICENSE,
    @SerializedName("PP_GOV_INTERACT") PP_GOV_INTERACT,
    @SerializedName("PP_ADDRESS") PP_ADDRESS,
    @SerializedName("PP_DOCUMENT") PP_DOCUMENT,
    @SerializedName("PP_RECOMMENDER") PP_RECOMMENDER,
    @SerializedName("PP_PRESCHOOL_QUEUE_HISTORY") PP_PRESCHOOL_QUEUE_HISTORY,
    @SerializedName("PP_MSIGN") PP_MSIGN,
    @SerializedName("PP_PROCESSING_KZ") PP_PROCESSING_KZ,
    @SerializedName("PP_DEBTOR_REGISTER") PP_DEBTOR_REGISTER,
    @SerializedName("PP_LICENSE") PP_LICENSE,
    @SerializedName("PP_CLINIC_ATTACHMENT") PP_CLINIC_ATTACHMENT,
    @SerializedName("PP_TRANSPORT") PP_TRANSPORT,
    @SerializedName("PP_CHILDREN") PP_CHILDREN,
    @SerializedName("PP_ACCOMMODATION_QUEUE") PP_ACCOMMODATION_QUEUE,
    @SerializedName("PP_PRESCHOOL_QUEUE") PP_PRESCHOOL_QUEUE,
    @SerializedName("PP_ADMINISTRATIVE_PENALTY") PP_ADMINISTRATIVE_PENALTY,
    @SerializedName("PP_GOVERNMENT_EMPLOYEE") PP_GOVERNMENT_EMPLOYEE,
    @SerializedName("PP_MARRIAGE") PP_MARRIAGE,
    @SerializedName("PP_SOCIAL_STATUS") PP_SOCIAL_STATUS,
    @SerializedName("PP_LEGAL_PARTICIPANT") PP_LEGAL_PARTICIPANT,
    @SerializedName("PP_TECH_INSPECTION") PP_TECH_INSPECTION,
    @SerializedName("PP_TRANSPORT_PENALTY") PP_TRANSPORT_PENALTY,
    @SerializedName("PP_INDIVIDUAL_ENTREPRENEUR") PP_INDIVIDUAL_ENTREPRENEUR,
    @SerializedName("PP_PENSION_SAVINGS") PP_PENSION_SAVINGS,
    @SerializedName("PP_LABOR_ACTIVITY") PP_LABOR_ACTIVITY,
    @SerializedName("PP_LAND") PP_LAND,
    /**
     * NONE has no SerializedName, so Gson falls back to the constant name itself for both reading
     * and writing.
     */
    @Expose NONE
}
