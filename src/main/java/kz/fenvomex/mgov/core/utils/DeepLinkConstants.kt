/*
 * Defines the deep-link sign-method value plus scheme and page-link host strings. SIGN_METHOD
 * matches Constants.SIGN_METHOD_DEEP_LINK.
 */
package kz.fenvomex.mgov.core.utils

object DeepLinkConstants {
    const val SIGN_METHOD = "DEEP_LINK"

    const val MGOV_SIGN = "mgovsign"
    const val MGOV_SIGN_PAGE_LINK = "mgovsign.page.link"

    const val EGOV_MOBILE = "egovmobile"
    const val EGOV_MOBILE_PAGE_LINK = "egovmobile.page.link"
}
