/*
 * Tells the paging adapter how to compare UIModel lists. Notification rows match by notificationId
 * and date headers by description, and rows of different subtypes never match. Content equality
 * uses ==, so it depends on the equals of the UIModel subtypes.
 */
package kz.fenvomex.mgov.features.notifications.new_notification

import androidx.recyclerview.widget.DiffUtil

internal object NotificationDiffCallback : DiffUtil.ItemCallback<NewNotificationsViewModel.UIModel>() {
    override fun areItemsTheSame(oldItem: NewNotificationsViewModel.UIModel, newItem: NewNotificationsViewModel.UIModel): Boolean {
        // && binds tighter than ||, so each three-part group is checked on its own.
        return oldItem is NewNotificationsViewModel.UIModel.NotificationModel &&
                newItem is NewNotificationsViewModel.UIModel.NotificationModel &&
                oldItem.item.notificationId == newItem.item.notificationId ||
                oldItem is NewNotificationsViewModel.UIModel.DateModel &&
                newItem is NewNotificationsViewModel.UIModel.DateModel &&
                oldItem.description == newItem.description

    }

    override fun areContentsTheSame(oldItem: NewNotificationsViewModel.UIModel, newItem: NewNotificationsViewModel.UIModel): Boolean =
        oldItem == newItem
}
