/*
 * Binds notification records into rows of a quick-adapter list, showing each record's title,
 * content, agency short name and parsed date, and lets the whole list be wiped in one call.
 */
package kz.fenvomex.mgov.features.notifications

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.request_history.data.NotificationBody

class MyNotificationsAdapter : BaseQuickAdapter<NotificationBody, BaseViewHolder>(
    R.layout.row_item_my_notification
) {

    /**
     * A null holder binds nothing. A null item sets every text to null, which leaves the row's
     * fields blank.
     */
    override fun convert(helper: BaseViewHolder?, item: NotificationBody?) {
        if (helper != null) {
            val dateView = helper.itemView.findViewById<TextView>(R.id.dateNotif)
            val titleView = helper.itemView.findViewById<TextView>(R.id.tvNotificationTitle)
            val messageView = helper.itemView.findViewById<TextView>(R.id.tvNotificationBody)
            val senderView = helper.itemView.findViewById<TextView>(R.id.senderName)
            titleView.text = item?.title
            messageView.text = item?.content
            senderView.text = item?.govAgency?.shortName
            dateView.text = item?.parsedDate()
        }
    }

    /**
     * Empties the backing list in place, then notifies so the RecyclerView drops the rows it still
     * shows.
     */
    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

}
