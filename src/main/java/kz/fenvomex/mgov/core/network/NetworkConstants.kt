/*
 * Shared response codes and a status string; in this document only SERVER_ERROR is read, by the
 * interceptor, as the lowest code treated as a server error.
 */
package kz.fenvomex.mgov.core.network

object NetworkConstants {
    const val SUCCESS = "SUCCESS"
    const val SERVER_ERROR = 500
    const val FORBIDDEN_ERROR = 403
    const val SUCCESS_CODE = 100
    const val SUCCESS_CREATED_STATUS_CODE = 200
    const val SUCCESS_STATUS_CODE = 200
    const val PAGE_NOT_FOUND = 404
    const val SUBSCRIPTION_NOT_FOUND = 106
    const val OTHER_TECHINAL_ERROR = 107
    const val NOT_FOUND_CODE = 101
    const val USER_NOT_REGISTER = 109
    const val MBC_NOT_REGISTERED = 115
    const val MBC_NOT_CONFIRMED = 117
    const val OTP_VALIDATION_ERROR = 119
    const val OTP_BLOCKED = 121
}
