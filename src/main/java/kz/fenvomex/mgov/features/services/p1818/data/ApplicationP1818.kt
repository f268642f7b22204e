/*
 * Holds one application: iin, category and contact strings, Boolean flags, and optional nested
 * trustee, job, income, document and apartment objects.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.util.HashMap

/**
 * Only the four non-null Booleans have defaults: three start false,
 * isNotAgainstPersonalDataProcessing starts true. Every other property is nullable with no
 * default, so each must be passed, possibly as null; the relative maps map strings to string
 * lists.
 */
data class ApplicationP1818(
    var iin: String?,
    var category: String?,
    var subCategory: String?,
    var applicationNumber: String?,
    var applyReason: String?,
    var isNotAgainstPersonalDataProcessing: Boolean = true,

    var isHavePregnant: Boolean = false,
    var isHaveInvSick: Boolean = false,
    var isHaveInvNotMove: Boolean = false,

    var  mobilePhone: String?,
    var  mail: String?,

    var isNotAgainstAnotherApartment: Boolean?,
    var guardianshipInfo: TrusteeP1818?,
    var job: JobP1818?,
    var additionalIncomes: AdditionalIncomesP1818?,
    var documents: ApplicationDocumentsP1818?,
    var sickRelatives: HashMap<String, List<String>>?,
    var parentIins: HashMap<String, List<String>>?,
    var otherRelativesIins: HashMap<String, List<String>>?,
    var spouseIin: String?,
    var childIins: HashMap<String, List<String>>?,
    var crashedAprt: CrashedAprtP1818?

)
