/*
 * Tells DiffUtil how history rows relate: notification rows match by item id, date rows by
 * description, rows of different kinds never match, and equals decides whether contents changed.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import androidx.recyclerview.widget.DiffUtil

object HistoryDiffCallback : DiffUtil.ItemCallback<RequestsViewModel.UIModel>() {

    override fun areItemsTheSame(
        oldItem: RequestsViewModel.UIModel,
        newItem: RequestsViewModel.UIModel
    ): Boolean {
        // && binds tighter than ||, so this reads as two grouped kind-and-key checks.
        return oldItem is RequestsViewModel.UIModel.NotificationModel &&
            newItem is RequestsViewModel.UIModel.NotificationModel &&
            oldItem.item.id == newItem.item.id
            || oldItem is RequestsViewModel.UIModel.DateModel &&
            newItem is RequestsViewModel.UIModel.DateModel &&
            oldItem.description == newItem.description
    }

    override fun areContentsTheSame(oldItem: RequestsViewModel.UIModel, newItem: RequestsViewModel.UIModel): Boolean {
        return oldItem == newItem
    }
}
