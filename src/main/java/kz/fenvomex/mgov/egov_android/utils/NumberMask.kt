/*
 * Keeps input mask patterns for a birthday date and a nine-digit ID card.
 */
package kz.fenvomex.mgov.egov_android.utils

object NumberMask {
    const val BIRTHDAY_MASK = "[00]-[00]-[0000]"
    const val ID_CARD_MASK = "[000000000]"
}
