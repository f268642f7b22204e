/*
 * Holds the default address that the document locker screen opens when no other address is given.
 */
package kz.fenvomex.mgov.features.digi_locker

internal const val DIGI_LOCKER_URL = "https://m.egov.kz/digilocker-app/"
