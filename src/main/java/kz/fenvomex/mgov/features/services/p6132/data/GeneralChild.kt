package kz.fenvomex.mgov.features.services.p6132.data

/**
 * A family member found for the application: a child (ChildP6132), a child under guardianship
 * (GuardinshipChildInfo) or a marriage record (MarriageAct). Callers tell them apart by type.
 */
abstract class GeneralChild
