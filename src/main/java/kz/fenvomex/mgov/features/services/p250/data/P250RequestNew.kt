/*
 * Mutable holder for one new-form declaration request. Every field has a default, so an instance
 * can start empty and be filled step by step. The whole object is then passed to
 * generateP250NewXML, which returns the XML wrapped in P250ResponseXML.
 */
package kz.fenvomex.mgov.features.services.p250.data

import kz.fenvomex.mgov.features.services.p250.presentation.AddJobSpaceFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.CashInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.EstateInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.VehiclesInfoFragment

class P250RequestNew {
    /**
     * Starts as null, so it stays unset until assigned, and nothing in this class checks it before
     * the object is sent.
     */
    var requestNumber: String? = null
    var taxOrgan: TaxOrgan? = null
    /**
     * A plain Int starting at 0, so an unassigned value cannot be told apart from an explicit 0.
     */
    var declarationSubmitter: Int = 0

    var declarantFullName: String = ""
    /**
     * Nullable, unlike declarationSubmitter, so null can mark a period that is not chosen yet.
     */
    var taxablePeriod: Int? = null
    var iin: String = ""

    var taxpayerFullName: String = ""
    /**
     * These nullable strings default to an empty string rather than null, so readers must handle
     * both null and empty.
     */
    var declarantUin: String? = ""
    var declInfoDate: String? = ""
    var declInfoDateForCandidates: String = ""
    var phone: String? = ""
    var email: String = ""

    var declarationSendDate: String? = ""


    var residenceAttribute: Boolean = true

    var lawRepresentativeIin: String = ""
    var lawRepresentativeFullName: String = ""
    var representedPersonIin: String = ""

    var spouseIin: String = ""

    /**
     * Lists default to empty, so they can be iterated without null checks until a filled list is
     * assigned.
     */
    var estates: List<EstateInfoFragment.EstateInfo> = emptyList()

    var vehicles: List<VehiclesInfoFragment.VehicleEntity> = emptyList()

    var cashInfo: List<CashInfoFragment.CashEntity> = emptyList()

    var securities: Boolean = false

    var haveBankAccount: Boolean = false

    var sharesInMutualFunds: Boolean = false // Имеет участие в паевых  БПИФ

    var participationAgreementInRealEstateConstruction: Boolean = false // Участие в договоре долевого участия строительства

    var individualEntrepreneurActivesAmount: Int = 0

    var intellectualPropertyObjects: Boolean = false

    /**
     * Year and month stay null until set; nothing in this class ties them to the taxPayerCategoryA
     * flag.
     */
    var aCategoryYear: Int? = null
    var aCategoryMonth: String? = null
    var taxPayerCategoryA: Boolean = false // категория плательщика А

    var bCategoryYear: Int? = null

    var investmentGold: Boolean = false

    var cashLessThan10000Mrp: Boolean = false

    var trustProperty: Boolean = false

    var sharePartInForeignCapital: Boolean = false

    var realEstateInForeignState: Boolean = false

    var vehicleInForeignState: Boolean = false

    var moneyInForeignBanks: Boolean = false

    var otherPropertyPriceMoreThan1000Mrp: Boolean = false

    var debitCreditArrears: Boolean = false

    var iAmResponsible: Boolean = false

    /**
     * Unlike the other lists, this one defaults to null, and participationInConstructions is
     * nullable though it starts empty, so both need null handling.
     */
    var workOrEducationPlace: List<AddJobSpaceFragment.JobEntity>? = null
    var participationInConstructions: List<ParticipationInConstruction>? = emptyList()
    /**
     * Number and date sit apart from the additionalDeclByNotification object, and nothing here
     * keeps them in step.
     */
    var additionalDeclByNotification_number: Int? = null
    var additionalDeclByNotification_date: String? = null
    var additionalDeclByNotification: AdditionalDeclByNotification? = null
    /**
     * Type is inferred as Int from the literal 0.
     */
    var selectedDeclType = 0
    /**
     * These nullable flags default to false and match lists below by name; nothing enforces that a
     * false flag leaves its list empty.
     */
    var participationInLegalEntitySelect: Boolean? = false
    var cashInfoOutsideKZSelect: Boolean? = false
    var creditDebitArrearsAvailabilitySelect: Boolean? = false
    var securitiesAvailabilitySelect: Boolean? = false
    var unitInvestFundAvailabilitySelect: Boolean? = false
    var otherPropertiesSelect: Boolean? = false
    /**
     * Built with its no-argument constructor, so this field is non-null from the start.
     */
    var otherActivesAndResponsibilities = OtherActivesAndResponsibilities()
    var investmentGolds: List<InvestmentGolds> = emptyList()
    var intellectualProperties: List<IntellectualProperties> = emptyList()
    var propertiesTransferredToTrust: List<PropertiesTransferredToTrust> = emptyList()
    var cashInfoOutsideKZ: List<CashInfoOutsideKZ> = emptyList()
    var participationInLegalEntity: List<ParticipationInLegalEntity> = emptyList()
    var securitiesAvailability: List<SecuritiesAvailability> = emptyList()
    var unitInvestFundAvailability: List<UnitInvestFundAvailability> = emptyList()
    var otherProperties: List<OtherProperty> = emptyList()
    var creditDebitArrearsAvailability: List<CreditDebitArrearsAvailability> = emptyList()
}
