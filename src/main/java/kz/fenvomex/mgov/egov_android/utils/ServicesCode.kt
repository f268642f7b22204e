/*
 * Groups string constants for service codes together with one key string, CODE.
 */
package kz.fenvomex.mgov.egov_android.utils

object ServicesCode {
    const val P1001 = "P10.01"
    const val SR07 = "SR.07"
    const val P601 = "P6.01"
    const val P4004 = "P40.04"
    const val P3004 = "P30.04"
    const val P8001 = "P80.01"

    const val CODE = "service_code"
}
