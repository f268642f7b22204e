/*
 * String constants used as names for the promo preferences and storage.
 */
package kz.fenvomex.mgov.core.storage

const val PROMO_PREF = "PROMO_PREF"

const val PROMO_STORAGE = "promo_storage"
