/*
 * Shows InboxData as a list grouped by month, adding a header row each time the month changes
 * between consecutive items. setNewInboxData replaces the rows and starts grouping from the first
 * item's month. addInboxData appends a page and continues from the month kept in header, so it
 * depends on an earlier set or add to have seeded that field. convertItem fills each row and
 * colors its status by UnifiedStatus group.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.UnifiedStatus

class RequestHistoryAdapter:
    BaseSectionQuickAdapter<RequestHistoryAdapter.Section, BaseViewHolder>(
        R.layout.row_item_appeal,
        R.layout.item_request_history_header,
        emptyList()
    ) {
    /**
     * Month of the last header row emitted; shared by set and add so a page continuing the same
     * month gets no duplicate header.
     */
    private var header: String = ""

    /**
     * t carries the InboxData only for item sections; header sections are drawn by convertHead.
     */
    override fun convert(helper: BaseViewHolder?, item: Section?) {
        convertItem(helper, item?.t)
    }

    override fun convertHead(helper: BaseViewHolder?, item: Section?) {
        helper?.setText(R.id.month, item?.header)
    }

    /**
     * Views are looked up on every bind; when content is null, the recycled holder keeps whatever
     * it showed before.
     */
    fun convertItem(helper: BaseViewHolder?, item: InboxData?) {
        helper?.let { holder ->
            val appealStatus: TextView = holder.itemView.findViewById(R.id.tvAppealStatus)
            val appealDate: TextView = holder.itemView.findViewById(R.id.tvAppealDate)
            val appealId: TextView = holder.itemView.findViewById(R.id.tvAppealId)
            val appealTitle: TextView = holder.itemView.findViewById(R.id.tvAppealTitle)
            val statusPoint: View = holder.itemView.findViewById(R.id.viewStatusPoint)

            item?.content?.let {
                appealDate.text = it.parsedDate()
                appealId.text = "№ ${it.number}"

                appealTitle.text = it.serviceName?.getText()

                appealStatus.text = it.status?.getText()

                // A null unifiedStatus, or one outside the three groups, leaves the text color and
                // status point from the recycled holder unchanged.
                it.unifiedStatus?.let { unifiedStatus ->
                    when (UnifiedStatus.of(unifiedStatus)) {
                        // Отменено
                        UnifiedStatus.PROBLEM,
                        UnifiedStatus.ATTENTION,
                        UnifiedStatus.CERTIFICATE_EXPIRED,
                        UnifiedStatus.CANCEL_CANCELLED -> {
                            // Error group: error color plus reject icon.
                            appealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    holder.itemView.resources,
                                    R.color.colorStatusError,
                                    null
                                )
                            )
                            statusPoint.background = ContextCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.ic_status_reject
                            )
                        }

                        // Завершено
                        UnifiedStatus.FINISHED,
                        UnifiedStatus.APPROVED,
                        UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                        UnifiedStatus.HED_DELIVERY_SUCCESS
                        -> {
                            // Finished group: green status color plus tick icon.
                            appealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    holder.itemView.resources,
                                    R.color.statusGreenColor,
                                    null
                                )
                            )
                            statusPoint.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_tick)

                        }
                        // в обработке/ в работе
                        UnifiedStatus.IN_PROGRESS,
                        UnifiedStatus.IN_PROCESSING,
                        UnifiedStatus.CREATED,
                        UnifiedStatus.ON_APPROVAL,
                        UnifiedStatus.PAID,
                        UnifiedStatus.APP_STATE_HANDED,
                        UnifiedStatus.APP_STATE_STARTED,
                        UnifiedStatus.WAITING_FOR_APPROVAL,
                        UnifiedStatus.WAITING_FOR_PAYMENT
                        -> {
                            // Pending group: pending color plus clock icon.
                            appealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    holder.itemView.resources,
                                    R.color.colorStatusPending,
                                    null
                                )
                            )
                            statusPoint.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_clock)

                        }


                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun setNewInboxData (data: List<InboxData>) {
        // An empty list leaves the existing rows untouched rather than clearing them.
        if (data.isNotEmpty()) {
            val listData = ArrayList<Section>()
            // The header is seeded from the first item before the loop, so that item matches and
            // adds no second header; for months [Mar, Mar, Feb] the rows are [H Mar, Mar, Mar, H
            // Feb, Feb].
            header = data.first().content.getMonth()
            listData.add(Section(true, header))
            data.forEach {
                if (it.content.getMonth() != header) {
                    header = it.content.getMonth()
                    listData.add(Section(true, header))
                }
                listData.add(Section(it))
            }
            // Replaces all rows at once.
            this.setNewData(listData)
        }
    }

    fun addInboxData (data: List<InboxData>) {
        if (data.isNotEmpty()) {
            val listData = ArrayList<Section>()
            data.forEach {
                // Compares with the month left from the previous page: if the last page ended in
                // Mar, a page starting with Mar adds no header, while one starting with Feb adds H
                // Feb first.
                if (it.content.getMonth() != header) {
                    header = it.content.getMonth()
                    listData.add(Section(true, header))
                }
                listData.add(Section(it))
            }
            // Appends after the existing rows.
            this.addData(listData)
        }
    }

    /**
     * header is not reset, so a later addInboxData whose first month equals the old header gets no
     * header row.
     */
    fun clearAll () {
        if (data.isNotEmpty()) {
            data.clear()
        }
        // Notifies even when the list was already empty.
        notifyDataSetChanged()
    }

    /**
     * The first constructor makes an item row wrapping InboxData; the second makes a header row
     * with the given text.
     */
    inner class Section : SectionEntity<InboxData> {
        constructor(inboxData: InboxData?) : super(inboxData)
        constructor(isHeader: Boolean, text: String) : super(isHeader, text)
    }
}
