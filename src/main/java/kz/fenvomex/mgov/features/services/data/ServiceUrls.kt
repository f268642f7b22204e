/*
 * Holds base addresses for service calls. The getter-backed values run AppSettings.url again on
 * every read, while the constants stay fixed.
 */
package kz.fenvomex.mgov.features.services.data

import kz.fenvomex.mgov.core.AppSettings

private const val P1818_URL = "https://services.example/egovmobile/egov/"

internal val S001BASE_URL get() = AppSettings.url("https://services.example/e-services/S001/rest")

private const val S001BASE_URL_TEST = "http://203.0.113.10/e-services/S001/rest"

internal val P1818_URL_TEST_DETAILS get() = AppSettings.url("http://203.0.113.10/egovmobile/egov/")
