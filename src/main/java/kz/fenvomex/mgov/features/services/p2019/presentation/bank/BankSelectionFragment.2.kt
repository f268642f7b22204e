package kz.fenvomex.mgov.features.services.p2019.presentation.bank

/**
 * Key under which the selection type is stored.
 */
private const val BANK_SELECTION_TYPE = "bank_selection_type"
