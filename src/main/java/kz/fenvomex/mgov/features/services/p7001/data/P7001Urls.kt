/*
 * Base address string for test details, visible only inside this module.
 */
package kz.fenvomex.mgov.features.services.p7001.data

internal const val P7001_URL_TEST_DETAILS = "http://203.0.113.10/egovmobile/egov/"
