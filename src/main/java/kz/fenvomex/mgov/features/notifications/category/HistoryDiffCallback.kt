package kz.fenvomex.mgov.features.notifications.category

import androidx.recyclerview.widget.DiffUtil
import kz.fenvomex.mgov.features.notifications.MyNotificationsViewModel

internal object HistoryDiffCallback : DiffUtil.ItemCallback<MyNotificationsViewModel.UIModel>() {

    override fun areItemsTheSame(oldItem: MyNotificationsViewModel.UIModel,
                                 newItem: MyNotificationsViewModel.UIModel): Boolean {
        return (oldItem is MyNotificationsViewModel.UIModel.NotificationModel && newItem is MyNotificationsViewModel.UIModel.NotificationModel
                && oldItem.item.id == newItem.item.id)
                ||
                oldItem is MyNotificationsViewModel.UIModel.DateModel && newItem is MyNotificationsViewModel.UIModel.DateModel
                && oldItem.description == newItem.description
    }

    override fun areContentsTheSame(oldItem: MyNotificationsViewModel.UIModel,
                                    newItem: MyNotificationsViewModel.UIModel): Boolean {
        return (oldItem is MyNotificationsViewModel.UIModel.NotificationModel && newItem is MyNotificationsViewModel.UIModel.NotificationModel
                && oldItem.item.read == newItem.item.read)
                ||
                oldItem is MyNotificationsViewModel.UIModel.DateModel && newItem is MyNotificationsViewModel.UIModel.DateModel
                && oldItem == newItem
    }
}
