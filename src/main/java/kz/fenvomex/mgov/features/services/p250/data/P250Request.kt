package kz.fenvomex.mgov.features.services.p250.data

import kz.fenvomex.mgov.features.services.p250.presentation.AddBuildingInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddCashInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddJobSpaceFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddRealEstateFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddVehicleFragment

//*****Запрос, отправляемый в сервис****/

class P250Request {
    var selectedDeclType : Int = 0

    //Подача декларации через(уполн.представитель, законный представитель)
    var declarationSubmitter: Int = 0

    //резиденство физ. лица и налоговый орган
    var residenceAttribute: Boolean = true
    var taxOrgan: TaxOrgan? = null
    var iin: String = ""
    /**
     * Nullable but defaulting to an empty string, so a fresh request holds "" here, not null;
     * readers must handle both.
     */
    var declInfoDate: String? = ""
    var phone: String? = ""
    var declarantFullName: String = ""

    //Данные налогоплательщика за которого заполняется декларация
    var lawRepresentativeIin: String = ""// ИИН законного представителя
    var lawRepresentativeFullName: String = "" //ФИО законного представителя
    var spouseIin: String = ""//ИИН супруга(и)

    //Для ИП
    var individualEntrepreneurActivesAmount: Int = 0
    var taxPayerCategoryA: Boolean = false

    //Сведения о частях домов (помещений), в том числе жилище
    var estates: List<AddRealEstateFragment.RealEstate> = listOf()

    //Сведения об автотранспорте
    var vehicles: List<AddVehicleFragment.VehicleEntity> = listOf()

    var haveBankAccount: Boolean = false

    //участие в строительстве
    var participationInConstructions: List<AddBuildingInfoFragment.ParticipationInConstruction>? = listOf()

    //сведения о наличных деньгах
    var cashInfo: List<AddCashInfoFragment.CashEntity> = listOf()

    //сведения о месте работы или обучения/самозанятость/ЧП
    var workOrEducationPlace: List<AddJobSpaceFragment.JobEntity>? = null

    //Сведения о других активах и обязательствах 
    var securitiesAvailabilitySelect: Boolean? = false
    /**
     * Nullable flags start as false, so null appears only when a caller assigns it.
     */
    var unitInvestFundAvailabilitySelect: Boolean? = false
    var otherPropertiesSelect: Boolean? = false

    var cashInfoOutsideKZSelect: Boolean? = false
    var creditDebitArrearsAvailabilitySelect: Boolean? = false
    var participationInLegalEntitySelect: Boolean? = false

    //Дата заполнения декларации(время)
    var declarationSendDate: String? = ""

    /**
     * Always created non-null, unlike additionalDeclByNotification, which stays null until
     * assigned.
     */
    var otherActivesAndResponsibilities: OtherActivesAndResponsibilities= OtherActivesAndResponsibilities()
    var taxpayerFullName:String =""
    var additionalDeclByNotification: AdditionalDeclByNotification? = null
    /**
     * Starts as "" while requestNumber below starts as null, so the two fields signal "unset"
     * differently.
     */
    var declarantUin: String? = ""
    var requestNumber: String? = null

    var declInfoDateForCandidates: String = ""
    /**
     * Left null until set, so an unset period or category stays distinct from 0.
     */
    var taxablePeriod: Int? = null
    var aCategoryYear: Int? = null
    var aCategoryMonth: Int? = null
    var bCategoryYear: Int? = null
}//end class
