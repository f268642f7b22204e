/*
 * Names the page type strings; DYNAMIC_PAGE matches Page.type's default.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

object PageType {
    const val DYNAMIC_PAGE = "dynamic"
    const val CERT_SELECT_PAGE = "certSelect"
    const val SMS_CONFIRM_PAGE = "smsConfirm"
}
