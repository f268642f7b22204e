package kz.fenvomex.mgov.features.services.p250.data

/**
 * Asks a P250 dictionary by its type, e.g. "currency" or "P250_COUNTRY".
 */
data class TypeRequestBody(
    val type: String
)
