/*
 * Binds payment status history entries into list rows. Each row shows a date and, for recognised
 * statuses, a coloured point, a coloured label and a label text. The unified status of an entry is
 * mapped to one of three groups: done, pending or error. Each group sets the same three views from
 * its own drawable, colour and string resources. The list contents change only through clearAll
 * and addAll, and both redraw the whole list rather than single rows.
 */
package kz.fenvomex.mgov.features.request_history.presentation.payment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.request_history.data.PaymentMessageHistory
import kz.fenvomex.mgov.features.request_history.data.UnifiedStatus

class PaymentHistoryStatusAdapter :
    BaseQuickAdapter<PaymentMessageHistory, BaseViewHolder>(R.layout.row_item_status_history) {

    /**
     * Представление статусов.
     *
     */
    override fun convert(helper: BaseViewHolder?, item: PaymentMessageHistory?) {
        // A null holder or a null item skips binding entirely, so no view in the row is touched.
        helper?.let {
            // The three views are looked up by id on every bind. The row_item_status_history
            // layout must contain all of them, or a null lookup result lands in a non-null type
            // and binding fails.
            val tvAppealStatus: TextView = helper.itemView.findViewById(R.id.tvAppealStatus)
            val tvAppealDate: TextView = helper.itemView.findViewById(R.id.tvAppealDate)
            val viewStatusPoint: View = helper.itemView.findViewById(R.id.viewStatusPoint)
            with(helper) {
                item?.let {element ->
                    tvAppealDate.text = element.parsedDate()
                    // A null status leaves the point and label unset. Only an exact constant
                    // name matches a status; any other string reaches else and changes
                    // nothing.
                    element.unifiedStatus?.let { status ->
                        when (UnifiedStatus.of(status)) {
                            // Finished, approved and the two successful HED stages all show as
                            // done. For example, an entry with status APPROVED gets the done
                            // drawable, the done colour and the done string.
                            UnifiedStatus.FINISHED,
                            UnifiedStatus.APPROVED,
                            UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                            UnifiedStatus.HED_DELIVERY_SUCCESS -> {
                                viewStatusPoint.background = ContextCompat.getDrawable(
                                    helper.itemView.context,
                                    R.drawable.status_done_round_rectangle
                                )
                                // getColor is given a null theme, so the colour resource is
                                // resolved without theme attributes.
                                tvAppealStatus.setTextColor(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.colorStatusDone, null
                                    )
                                )
                                tvAppealStatus.text = mContext.getString(R.string.done)
                            }

                            // Both progress statuses share the pending look and the in-processing
                            // title.
                            UnifiedStatus.IN_PROGRESS,
                            UnifiedStatus.IN_PROCESSING -> {
                                viewStatusPoint.background = ContextCompat.getDrawable(
                                    helper.itemView.context,
                                    R.drawable.status_pending_round_rectangle
                                )
                                tvAppealStatus.setTextColor(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.colorStatusPending,
                                        null
                                    )
                                )
                                tvAppealStatus.text = mContext.getString(R.string.in_processing_title)
                            }

                            // Problem, attention and an expired certificate all reuse the error
                            // dialog title as the row label.
                            UnifiedStatus.PROBLEM,
                            UnifiedStatus.ATTENTION,
                            UnifiedStatus.CERTIFICATE_EXPIRED -> {
                                viewStatusPoint.background = ContextCompat.getDrawable(
                                    helper.itemView.context,
                                    R.drawable.status_error_round_rectangle
                                )
                                tvAppealStatus.setTextColor(
                                    ResourcesCompat.getColor(
                                        itemView.resources,
                                        R.color.colorStatusError,
                                        null
                                    )
                                )
                                tvAppealStatus.text = mContext.getString(R.string.dialog_title_error)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Очистить все элементы списка.
     */
    fun clearAll() {
        // notifyDataSetChanged runs even when the list was already empty, so every call causes a
        // full redraw.
        if (data.isNotEmpty()) {
            data.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Заменить все элементы списка.
     *
     */
    fun addAll(list: ArrayList<PaymentMessageHistory>?) {
        // A null list is ignored: the old rows stay and no redraw is requested. An empty list
        // clears the rows.
        if (list != null) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

}
