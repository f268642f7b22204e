/*
 * String constants naming the states of a signing request.
 */
package kz.fenvomex.mgov.features.notifications.data

/**
 * Это все названия статусов
 */
object SignStatus {
    const val PENDING = "PENDING"
    const val CANCELED = "CANCELED"
    const val REJECTED = "REJECTED"
    const val REJECTED_BY_USER = "REJECTED_BY_USER"
    const val REJECTED_BY_ORIGIN = "REJECTED_BY_ORIGIN"
    const val TECH_ERROR = "TECH_ERROR"
    /**
     * The constant is named COMPLETED but holds "COMPLETE", so compare against the constant, not
     * its name.
     */
    const val COMPLETED = "COMPLETE"
    const val EXPIRED = "EXPIRED"
}
