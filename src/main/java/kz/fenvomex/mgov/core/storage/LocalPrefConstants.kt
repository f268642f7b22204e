/*
 * LOCAL_PREF is the qualifier for the preferences injected into LocalPrefUtils, and DEEP_LINK is
 * the key it uses there.
 */
package kz.fenvomex.mgov.core.storage

const val LOCAL_PREF = "LOCAL_PREF"

const val LOCAL_STORAGE = "local_storage"

const val DEEP_LINK = "deep_link"
