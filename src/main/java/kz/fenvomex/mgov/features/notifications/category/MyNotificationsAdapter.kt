package kz.fenvomex.mgov.features.notifications.category

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.request_history.data.NotificationBody

class MyNotificationsAdapter : BaseQuickAdapter<NotificationBody, BaseViewHolder>(R.layout.row_item_my_notification) {
    override fun convert(helper: BaseViewHolder?, item: NotificationBody?) {
        helper?.let {
            val dateTxt = it.itemView.findViewById<TextView>(R.id.dateNotif)
            val title = it.itemView.findViewById<TextView>(R.id.tvDocumentTitle)
            val description = it.itemView.findViewById<TextView>(R.id.tvDocumentNumber)
            val statusImage = it.itemView.findViewById<ImageView>(R.id.ivNotificationStatus)

            title.text = item?.title
            description.text = item?.content
            dateTxt.text = item?.parsedDate()
            if (item?.read == true) {
                statusImage.visibility = View.GONE
                toNormal(title, description)
            } else {
                statusImage.visibility = View.VISIBLE
                toBold(title, description)
            }
        }
    }

    fun setAsRead(position: Int) {
        mData[position]?.read = true
        notifyItemChanged(position)
    }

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

    private fun toNormal(title: TextView, description: TextView? = null) {
        try {
            val font = ResourcesCompat.getFont(title.context, R.font.open_sans)
            title.typeface = font
            description?.typeface = font
        } catch (e: Exception) {
        }
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }
}
