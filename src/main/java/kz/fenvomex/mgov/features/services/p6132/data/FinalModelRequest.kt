package kz.fenvomex.mgov.features.services.p6132.data

/**
 * The assembled P61.32 application, as sent for XML generation.
 */
data class FinalModelRequest(val request: P6132ApplicationRequest)
