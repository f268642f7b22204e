/*
 * Callback contract for reacting to a tapped inbox item.
 */
package kz.fenvomex.mgov.features.notifications

import kz.fenvomex.mgov.features.request_history.data.InboxData

interface OnNotificationClickListener {
    fun onClick(item: InboxData)
}
