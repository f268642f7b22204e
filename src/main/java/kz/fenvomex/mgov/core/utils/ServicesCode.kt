/*
 * Holds service code strings; CODE has the same text as IntentConstants.SERVICE_CODE.
 */
package kz.fenvomex.mgov.core.utils

object ServicesCode {
    const val CODE = "service_code"

    const val P3004 = "P30.04"
    const val SR07 = "SR.07"
    const val P1001 = "P10.01"
    const val P4004 = "P40.04"
    const val P8001 = "P80.01"

    const val P601 = "P6.01"

    /**
     * This is a mutable ArrayList built when the object initialises, so its contents can change at
     * runtime.
     */
    val webServices = arrayListOf(
        "P2.17",
        "P2.20",
        "P2.30",
        "P50.03",
        "P63.05",
        "P65.01",
        "P65.06",
        "P65.07",
        "P66.01",
        "SR.18"
    )
}
