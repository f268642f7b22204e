/*
 * Shows the status-change history of one request in a BaseQuickAdapter list that uses the
 * row_item_status_history layout. Each entry shows its parsed date and status text, and its status
 * dot and text colour are chosen by UnifiedStatus group in the same way as the request list rows.
 * The fragment fills the list through addAll, which replaces the whole contents; clearAll empties
 * it. Both methods refresh the full list rather than computing per-item changes.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.request_history.data.HistoryMessage
import kz.fenvomex.mgov.features.request_history.data.UnifiedStatus

class RequestHistoryStatusAdapter :
    BaseQuickAdapter<HistoryMessage, BaseViewHolder>(R.layout.row_item_status_history) {
    /**
     * Both parameters are nullable. A null helper skips everything, and a null item leaves the
     * three views exactly as the recycled row had them.
     */
    override fun convert(helper: BaseViewHolder?, item: HistoryMessage?) {
        helper?.let {
            // The views are looked up again on every bind; the holder keeps no references to them.
            val tvAppealStatus: TextView = it.itemView.findViewById(R.id.tvAppealStatus)
            val tvAppealDate: TextView = it.itemView.findViewById(R.id.tvAppealDate)
            val viewStatusPoint: View = it.itemView.findViewById(R.id.viewStatusPoint)
            if (item != null) {
                tvAppealDate.text = item.parsedDate()
                tvAppealStatus.text = item.status?.getText()
                // A null unifiedStatus skips colouring. A name outside UnifiedStatus is treated as
                // unlisted. Unlisted statuses keep the colour and icon the
                // recycled view already had.
                item.unifiedStatus?.let { unifiedStatus ->
                    when (UnifiedStatus.of(unifiedStatus)) {
                        // Completed outcomes: tick icon and green text.
                        UnifiedStatus.APPROVED,
                        UnifiedStatus.FINISHED,
                        UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                        UnifiedStatus.HED_DELIVERY_SUCCESS -> {
                            viewStatusPoint.background =
                                ContextCompat.getDrawable(it.itemView.context, R.drawable.ic_tick)
                            tvAppealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    it.itemView.resources,
                                    R.color.statusGreenColor,
                                    null
                                )
                            )
                        }
                        // In-progress statuses: clock icon and pending colour.
                        UnifiedStatus.APP_STATE_HANDED,
                        UnifiedStatus.APP_STATE_STARTED,
                        UnifiedStatus.CREATED,
                        UnifiedStatus.IN_PROCESSING,
                        UnifiedStatus.IN_PROGRESS,
                        UnifiedStatus.ON_APPROVAL,
                        UnifiedStatus.PAID,
                        UnifiedStatus.WAITING_FOR_APPROVAL,
                        UnifiedStatus.WAITING_FOR_PAYMENT -> {
                            viewStatusPoint.background =
                                ContextCompat.getDrawable(it.itemView.context, R.drawable.ic_clock)
                            tvAppealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    it.itemView.resources,
                                    R.color.colorStatusPending,
                                    null
                                )
                            )
                        }
                        // Problem or cancelled statuses: reject icon and error colour.
                        UnifiedStatus.ATTENTION,
                        UnifiedStatus.CERTIFICATE_EXPIRED,
                        UnifiedStatus.CANCEL_CANCELLED,
                        UnifiedStatus.PROBLEM -> {
                            viewStatusPoint.background =
                                ContextCompat.getDrawable(
                                    it.itemView.context,
                                    R.drawable.ic_status_reject
                                )
                            tvAppealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    it.itemView.resources,
                                    R.color.colorStatusError,
                                    null
                                )
                            )
                        }
                        else -> {
                            //not changing for other statuses
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is cleared only when it has entries, but notifyDataSetChanged runs in every case,
     * so an empty list is still redrawn.
     */
    fun clearAll() {
        if (data.isNotEmpty()) {
            data.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and the current rows remain. Any non-null list, even an empty one,
     * replaces all rows.
     */
    fun addAll(list: ArrayList<HistoryMessage>?) {
        if (list != null) {
            // The old entries are cleared first, so delivering the same result twice shows each
            // message once rather than twice.
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }
}
