/*
 * Shows a paged list that mixes date header rows and notification rows in one RecyclerView.
 * getItemViewType maps each UI model to a layout resource id, and onCreateViewHolder uses that id
 * to pick the holder, so the two methods must agree on the ids. Notification rows show the title,
 * content and formatted date. They switch between a visible unread marker with bold fonts and a
 * hidden marker with regular fonts, depending on the read flag. Taps are passed to the caller with
 * the item and its adapter position.
 */
package kz.fenvomex.mgov.features.notifications.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.ItemRequestNotificationHeaderBinding
import kz.fenvomex.mgov.databinding.RowItemMyNotificationBinding
import kz.fenvomex.mgov.features.notifications.MyNotificationsViewModel
import kz.fenvomex.mgov.features.request_history.data.NotificationBody

/**
 *  Paging adapter for notifications grouped under date headers
 */
class NotificationsPagingAdapter(private val onClick: (NotificationBody, Int) -> Unit) :
    PagingDataAdapter<MyNotificationsViewModel.UIModel, RecyclerView.ViewHolder>(HistoryDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The casts rely on getItemViewType having created the matching holder for this position.
        // A null item binds nothing.
        if (item is MyNotificationsViewModel.UIModel.NotificationModel) {
            (holder as NotificationsViewHolder).bind(item.item)
        } else if (item is MyNotificationsViewModel.UIModel.DateModel) {
            (holder as DateViewHolder).bind(item.description)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the notification layout id, including the header id, gets a
        // date header holder.
        return if (viewType == R.layout.row_item_my_notification) {
            val itemBinding =
                RowItemMyNotificationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            NotificationsViewHolder(itemBinding)
        } else {
            val itemBinding =
                ItemRequestNotificationHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            DateViewHolder(itemBinding)
        }
    }


    inner class DateViewHolder(private val itemBinding: ItemRequestNotificationHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(description: String) {
            itemBinding.month.text = description
        }
    }

    inner class NotificationsViewHolder(private val itemBinding: RowItemMyNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: NotificationBody) {
            // bindingAdapterPosition is read when the click happens, so the reported position
            // reflects moves made after binding.
            itemBinding.root.setOnClickListener {
                onClick(item, bindingAdapterPosition)
            }

            itemBinding.tvDocumentTitle.text = item.title
            itemBinding.tvDocumentNumber.text = item.content
            itemBinding.dateNotif.text = item.parsedDate()

            // A null read flag counts as unread. Both branches set visibility and fonts because
            // recycled views keep the previous row's state.
            if (item.read == true) {
                itemBinding.ivNotificationStatus.visibility = View.GONE
                toNormal(itemBinding.tvDocumentTitle, itemBinding.tvDocumentNumber)
            } else {
                itemBinding.ivNotificationStatus.visibility = View.VISIBLE
                toBold(itemBinding.tvDocumentTitle, itemBinding.tvDocumentNumber)
            }
        }
    }

    /**
     * Marks the item read in place only. The row shows the change the next time it is bound.
     */
    fun setAsRead(item: NotificationBody) {
        item.read = true
    }

    /**
     * Sets the title to bold and the optional description to semibold. A font that fails to load
     * is ignored, and the view keeps its current typeface.
     */
    private fun toBold(title: TextView, description: TextView? = null) {
        try {
            title.typeface = ResourcesCompat.getFont(title.context, R.font.open_sans_bold)
        } catch (e: Exception) {
        }

        try {
            val font = ResourcesCompat.getFont(title.context, R.font.open_sans_semibold)
            description?.typeface = font
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the regular font once and applies it to both views. On failure, neither view changes.
     */
    private fun toNormal(title: TextView, description: TextView? = null) {
        try {
            val font = ResourcesCompat.getFont(title.context, R.font.open_sans)
            title.typeface = font
            description?.typeface = font
        } catch (e: Exception) {
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if (item is MyNotificationsViewModel.UIModel.NotificationModel) {
            R.layout.row_item_my_notification
        } else if (item is MyNotificationsViewModel.UIModel.DateModel) {
            R.layout.item_request_notification_header
        } else if (item == null) {
            throw UnsupportedOperationException("Unknown view")
        } else {
            1
        }
    }
}
