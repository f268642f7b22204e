/*
 * Request status names kept as string constants for exact string comparison.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

object RequestStatus {
    const val CREATED = "CREATED"
    const val SENT = "SENT"
    const val APPROVED = "APPROVED"
    const val PROCESSING = "PROCESSING"
    const val PROCESSED = "PROCESSED"
    const val HED_DOC_GENERATION_SUCCESS = "HED_DOC_GENERATION_SUCCESS"
    const val SENDING = "SENDING"
    /**
     * Unlike most entries, this value is camelCase, as is APPROVED_BY_SMS, and equality checks
     * against it are case-sensitive.
     */
    const val APPROVED_BY_EDS = "approvedByEDS"
    const val IN_PROCESSING = "IN_PROCESSING"
    const val APPROVED_BY_SMS = "approvedBySMS"
    const val PAID = "PAID"
    const val WAITING_FOR_PAYMENT = "WAITING_FOR_PAYMENT"
}
