/*
 * Lists the states the detail view model reports: a loaded NotificationDetail, an error message,
 * and the start and end of loading.
 */
package kz.fenvomex.mgov.features.notifications.detail

import kz.fenvomex.mgov.features.request_history.data.NotificationDetail

sealed class NotificationInfo {
    data class Result(val result: NotificationDetail) : NotificationInfo()

    data class Error(val error: String) : NotificationInfo()

    object ShowLoading : NotificationInfo()

    object HideLoading : NotificationInfo()

}
