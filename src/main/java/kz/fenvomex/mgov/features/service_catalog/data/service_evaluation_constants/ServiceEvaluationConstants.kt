/*
 * Groups compile-time string, long and integer constants plus one mutable list of page titles, so
 * that other code can refer to these fixed values through a single object.
 */
package kz.fenvomex.mgov.features.service_catalog.data.service_evaluation_constants

object ServiceEvaluationConstants {
    const val STATUS_SUCCESS = "success"
    const val SERVICE_TIMER_INTERVAL = 1000L
    const val SERVICE_TIMER = 90000L
    const val PARENT_SCREEN = "parent_screen"
    const val PARENT_MAIN = "parent_main"
    const val PARENT_SUB = "parent_sub"
    const val PARENT_SEARCH = "parent_search"
    const val STATUS_PAGE = "status"
    val firstPageTitles = arrayListOf("firstPage", "selfPage", "page0")
    const val statusPage = "statusPage"
    const val NEXT_PAGE_REQUEST = 7222
}
