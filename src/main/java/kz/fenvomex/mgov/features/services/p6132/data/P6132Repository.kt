package kz.fenvomex.mgov.features.services.p6132.data

import io.reactivex.Single

import kz.fenvomex.mgov.features.services.p4007.model.CurrentUserP4007

/**
 * Data access interface for the P6132 service.
 */
interface P6132Repository {

    // ── GetRegAddress ──
    fun getRegAddress(): Single<String>

    // ── SearchPerson ──
    fun searchPerson(iin: String): Single<SearchPersonResult>

    // ── ChildCheck ──
    fun childCheck(childIin: String, parentIin: String, regionCode: String, relationship: String): Single<ChildCheckResponse>

    // ── Reference access ──
    fun getReferenceAccess(): Single<String>

    // ── GCVP code lookup by region ──
    fun getGcvpCode(regionCode: String): Single<String>

    // ── GetBankXml ──
    fun generateBankXml(iban: String): Single<String>

    // ── CheckBankStatus ──
    fun checkBankStatus(bankCode: String, signedXml: String): Single<BankStatusInfoModel>

    // ── Service GetXml ──
    fun generateXmlService(model: P6132ApplicationRequest): Single<String>

    // ── Service GetEds ──
    fun sendEdsService(signedXmlService: String): Single<String>

    // ── GetCurrentUser ──
    fun getCurrentUser(): Single<CurrentUserP4007>

    // ── Spouse Info (marriage/divorce) ──
    fun getSpouseInfo(spouseIin: String, declarantIin: String): Single<MarriageAct>

    // ── Guardianship info ──
    fun getGuardianshipChildInfo(childIin: String, declarantIin: String?): Single<GuardinshipChildInfo>

    // ── Other children info ──
    fun getChildInfo(childIin: String, declarantIin: String, regionCode: String, relationship: String): Single<ChildCheckResponse>

    // ── Status ──
    fun getStatusPage(requestNumber: String): Single<BirthAllowanceResult>
}
