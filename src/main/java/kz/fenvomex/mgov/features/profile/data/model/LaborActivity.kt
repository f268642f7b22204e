/*
 * Models labor-contract data read from JSON by Gson: a list of contracts, each split into
 * employer, employee, contract and additional-agreement parts. Date fields are kept as Long values
 * and turned into "dd.MM.yyyy" text through TimeUtils on demand. Paired Ru/Kz text fields are
 * chosen on each read from the default locale's language. Nothing is cached, so a locale change is
 * reflected on the next read of a localized property.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale
import kz.fenvomex.mgov.core.utils.TimeUtils

data class LaborActivity(
    @SerializedName("contract")
    val contract: List<EmployeeContractEntity>
) {
    /**
     * One contract record; the four nested objects are read from the keys of the same names and
     * stay independent of one another.
     */
    data class EmployeeContractEntity(
        @SerializedName("employerDetails")
        val employerDetails: EmployerDetails,
        @SerializedName("employeeDetails")
        val employeeDetails: EmployeeDetails,
        @SerializedName("contractInformation")
        val contractInformation: ContractInformation,
        @SerializedName("additionalAgreement")
        val additionalAgreement: AdditionalAgreement
    ) {
        data class EmployerDetails(
            @SerializedName("employerBIN")
            val employerBIN: String,
            @SerializedName("employerNameRu")
            val employerNameRu: String,
            @SerializedName("employerNameKz")
            val employerNameKz: String
        ) {
            /**
             * Returns employerNameKz only when the language is "kk" or "KK"; "ru" and every other
             * language fall back to employerNameRu. For example, a device set to English gets the
             * Russian name.
             */
            val employerName: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> employerNameKz
                    "RU", "ru" -> employerNameRu
                    else -> employerNameRu
                }

        }

        /**
         * Holds only the employee's IIN string as sent.
         */
        data class EmployeeDetails(
            @SerializedName("employeeIIN")
            val employeeIIN: String
        )

        /**
         * Main contract terms; the four Long date fields are raw values that the formatting
         * methods below pass to TimeUtils, and each localized getter picks between a Ru and a Kz
         * string.
         */
        data class ContractInformation(
            @SerializedName("contractNumber")
            val contractNumber: String,
            @SerializedName("contractDate")
            val contractDate: Long,
            @SerializedName("contractTermRu")
            val contractTermRu: String,
            @SerializedName("contractTermKz")
            val contractTermKz: String,
            @SerializedName("contractStartDate")
            val contractStartDate: Long,
            @SerializedName("contractEndDate")
            val contractEndDate: Long,
            @SerializedName("positionRu")
            val positionRu: String,
            @SerializedName("positionKz")
            val positionKz: String,
            @SerializedName("staffPosition")
            val staffPosition: String,
            @SerializedName("contractPartTime")
            val contractPartTime: String,
            @SerializedName("contractTermDate")
            val contractTermDate: Long,
            @SerializedName("contractTermReasonRu")
            val contractTermReasonRu: String,
            @SerializedName("contractTermReasonKz")
            val contractTermReasonKz: String,
            @SerializedName("contractWorkPlace")
            val contractWorkPlace: String,
            @SerializedName("contractWorkTimeRu")
            val contractWorkTimeRu: String,
            @SerializedName("contractWorkTimeKz")
            val contractWorkTimeKz: String,
            @SerializedName("contractWorkTarrifRate")
            val contractWorkTarrifRate: String
        ) {
            // Each formatter here uses the same "dd.MM.yyyy" pattern, so changing the display
            // format means editing all four calls and the agreement's four as well.
            fun formattedContractDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(contractDate, "dd.MM.yyyy")
            }

            fun formattedContractStartDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(
                    contractStartDate,
                    "dd.MM.yyyy"
                )
            }

            fun formattedContractEndDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(contractEndDate, "dd.MM.yyyy")
            }

            // contractTermDate is formatted independently of contractEndDate; the two come from
            // separate JSON keys.
            fun formattedContractTermDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(contractTermDate, "dd.MM.yyyy")
            }

            // Same rule as employerName: Kazakh only for "kk"/"KK", otherwise Russian.
            val contractTerm: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> contractTermKz
                    "RU", "ru" -> contractTermRu
                    else -> contractTermRu
                }

            // Chooses positionKz or positionRu by the same language check; staffPosition has no
            // localized pair and is exposed as is.
            val position: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> positionKz
                    "RU", "ru" -> positionRu
                    else -> positionRu
                }

            // Localized reason text for contractTermDate, with Russian as the fallback for any
            // language other than Kazakh.
            val contractTermReason: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> contractTermReasonKz
                    "RU", "ru" -> contractTermReasonRu
                    else -> contractTermReasonRu
                }

            // Localized work-time text; contractWorkPlace and contractWorkTarrifRate are single
            // strings with no language choice.
            val contractWorkTime: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> contractWorkTimeKz
                    "RU", "ru" -> contractWorkTimeRu
                    else -> contractWorkTimeRu
                }
        }

        /**
         * Additional agreement to the contract; several of its keys (positionRu, contractTermRu,
         * contractEndDate and others) repeat names used in ContractInformation, but their values
         * are read from the "additionalAgreement" object and may differ from the contract's.
         */
        data class AdditionalAgreement(
            @SerializedName("additionalAgreementNumber")
            val additionalAgreementNumber: String,
            @SerializedName("additionalAgreementDate")
            val additionalAgreementDate: Long,
            @SerializedName("additionalAgreementStartDate")
            val additionalAgreementStartDate: Long,
            @SerializedName("additionalAgreementEndDate")
            val additionalAgreementEndDate: Long,
            @SerializedName("positionRu")
            val positionRu: String,
            @SerializedName("positionKz")
            val positionKz: String,
            @SerializedName("staffPosition")
            val staffPosition: String,
            @SerializedName("contractTermRu")
            val contractTermRu: String,
            @SerializedName("contractTermKz")
            val contractTermKz: String,
            @SerializedName("contractEndDate")
            val contractEndDate: Long,
            @SerializedName("contractWorkPlace")
            val contractWorkPlace: String,
            @SerializedName("contractWorkTimeRu")
            val contractWorkTimeRu: String,
            @SerializedName("contractWorkTimeKz")
            val contractWorkTimeKz: String,
            @SerializedName("contractWorkTarrifRate")
            val contractWorkTarrifRate: String,
            @SerializedName("contractPartTime")
            val contractPartTime: String
        ) {
            /**
             * Formats the agreement's own date with the shared "dd.MM.yyyy" pattern.
             */
            fun formattedAdditionalAgreementDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(
                    additionalAgreementDate,
                    "dd.MM.yyyy"
                )
            }

            /**
             * Start of the period the agreement covers, formatted the same way.
             */
            fun formattedAdditionalAgreementStartDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(
                    additionalAgreementStartDate,
                    "dd.MM.yyyy"
                )
            }

            /**
             * End of the agreement's period; distinct from contractEndDate below, which is a
             * separate field of this object.
             */
            fun formattedAdditionalAgreementEndDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(
                    additionalAgreementEndDate,
                    "dd.MM.yyyy"
                )
            }

            /**
             * Formats the contract end date as carried in the agreement, not the one in
             * ContractInformation.
             */
            fun formattedContractEndDate(): String {
                return TimeUtils.formatMillisecondsToTimestampLK(contractEndDate, "dd.MM.yyyy")
            }

            /**
             * Kazakh term text for "kk"/"KK", Russian for everything else.
             */
            val contractTerm: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> contractTermKz
                    "RU", "ru" -> contractTermRu
                    else -> contractTermRu
                }

            /**
             * Same language fallback as the other getters; the agreement's position can differ
             * from the one in ContractInformation.
             */
            val position: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> positionKz
                    "RU", "ru" -> positionRu
                    else -> positionRu

                }

            /**
             * Localized work time for the agreement, with Russian as the default for unmatched
             * languages.
             */
            val contractWorkTime: String
                get() = when (Locale.getDefault().language) {
                    "KK", "kk" -> contractWorkTimeKz
                    "RU", "ru" -> contractWorkTimeRu
                    else -> contractWorkTimeRu
                }
        }
    }
}
