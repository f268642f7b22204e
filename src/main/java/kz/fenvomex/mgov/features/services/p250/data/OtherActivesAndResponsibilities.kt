/*
 * Groups six lists of asset and liability entries. Five of the element types are nested classes of
 * presentation fragments, and CashInfoOutsideKZ comes from this package.
 */
package kz.fenvomex.mgov.features.services.p250.data

import kz.fenvomex.mgov.features.services.p250.presentation.AddCreditDebitArrearsAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddLegalEntityShareInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddOtherPropertiesInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddSecuritiesAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation.AddUnitInvestFundAvailabilityFragment

/**
 * Every list defaults to empty, so a no-argument instance has no entries. Only
 * participationInLegalEntity is non-nullable; the other five accept null, so readers must handle
 * both null and empty for them.
 */
data class OtherActivesAndResponsibilities(
    val participationInLegalEntity: List<AddLegalEntityShareInfoFragment.LegalEntityShare> = emptyList(),
    val cashInfoOutsideKZ: List<CashInfoOutsideKZ>? = emptyList(),
    val creditDebitArrearsAvailability: List<AddCreditDebitArrearsAvailabilityFragment.ArrearEntity>? = emptyList(),
    val securitiesAvailability: List<AddSecuritiesAvailabilityFragment.SecuritiesFundEntity>? = emptyList(),
    val unitInvestFundAvailability: List<AddUnitInvestFundAvailabilityFragment.UnitInvestFundEntity>? = emptyList(),
    val otherProperties: List<AddOtherPropertiesInfoFragment.OtherProperty>? = emptyList()
)
