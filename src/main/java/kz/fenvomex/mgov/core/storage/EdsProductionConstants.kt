/*
 * Qualifier name that selects the SharedPreferences injected into EdsProductionUtils.
 */
package kz.fenvomex.mgov.core.storage

const val EDS_PRODUCTION = "EDS_PRODUCTION"
