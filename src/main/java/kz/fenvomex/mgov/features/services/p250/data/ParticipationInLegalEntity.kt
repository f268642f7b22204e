/*
 * Groups a legal entity's registration country, identifier, name and a whole-number Int
 * participationProportionSize.
 */
package kz.fenvomex.mgov.features.services.p250.data

data class ParticipationInLegalEntity(
    val legalEntityRegCountry: String,
    val legalEntityIdNumber: String,
    val legalEntityName: String,
    val participationProportionSize: Int
)
