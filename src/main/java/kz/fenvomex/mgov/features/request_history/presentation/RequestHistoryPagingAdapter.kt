/*
 * Renders a paged list that mixes month headers and request rows, both built from
 * RequestsViewModel.UIModel items. getItemViewType uses a layout resource id as the view type,
 * onCreateViewHolder inflates the binding that matches that id, and onBindViewHolder casts the
 * holder according to the item's model class, so all three must stay in step. A request row shows
 * its date, number, service name and status, picks a chevron by the read flag, and colours the
 * status by UnifiedStatus group. Taps go to the onClick callback together with the row's position.
 */
package kz.fenvomex.mgov.features.request_history.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.ItemRequestNotificationHeaderBinding
import kz.fenvomex.mgov.databinding.RowItemAppealBinding
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.UnifiedStatus

/**
 * onClick receives the tapped InboxData and the holder's bindingAdapterPosition at the moment of
 * the tap.
 */
class RequestHistoryPagingAdapter(
    private val onClick: (InboxData, Int) -> Unit
) :
    PagingDataAdapter<RequestsViewModel.UIModel, RecyclerView.ViewHolder>(HistoryDiffCallback) {

    inner class RequestHistoryViewHolder(
        private val itemBinding: RowItemAppealBinding
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: InboxData) {
            // The position is read when the click happens, not when the row is bound, so it
            // follows later inserts or removals; it is RecyclerView.NO_POSITION if the holder is
            // no longer attached.
            itemBinding.root.setOnClickListener { onClick(item, bindingAdapterPosition) }

            // When content is null nothing below runs, so a recycled row keeps the text, chevron
            // and colours of whatever it showed before.
            item.content?.let {
                itemBinding.tvAppealDate.text = it.shortenParsedDate()
                // For example, a number of 1024 displays as "№ 1024".
                itemBinding.tvAppealId.text = "№ ${it.number}"
                itemBinding.tvAppealTitle.text = it.serviceName?.getText()
                itemBinding.tvAppealStatus.text = it.status?.getText()

                // Both branches set an icon, so a recycled row always gets the chevron for its own
                // read flag: gray for read items, the right-pointing chevron otherwise.
                if (item.read) itemBinding.ivChevron.setImageResource(R.drawable.ic_chevron_gray)
                else itemBinding.ivChevron.setImageResource(R.drawable.ic_chevron_right)

                // A null unifiedStatus skips colouring. A name that is not a UnifiedStatus
                // constant is handled like an unlisted status. Unlisted
                // statuses leave the text colour and dot icon as the recycled view already had
                // them.
                it.unifiedStatus?.let { unifiedStatus ->
                    when (UnifiedStatus.of(unifiedStatus)) {
                        // Completed outcomes get the green text colour and the tick icon.
                        UnifiedStatus.APPROVED,
                        UnifiedStatus.FINISHED,
                        UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                        UnifiedStatus.HED_DELIVERY_SUCCESS -> {
                            // A null theme is passed, so the colour resource is resolved without
                            // theme attributes.
                            itemBinding.tvAppealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    itemView.resources,
                                    R.color.statusGreenColor,
                                    null
                                )
                            )
                            itemBinding.viewStatusPoint.background =
                                ContextCompat.getDrawable(itemView.context, R.drawable.ic_tick)
                        }
                        // Statuses that are still under way share the pending colour and the clock
                        // icon.
                        UnifiedStatus.APP_STATE_HANDED,
                        UnifiedStatus.APP_STATE_STARTED,
                        UnifiedStatus.CREATED,
                        UnifiedStatus.IN_PROCESSING,
                        UnifiedStatus.IN_PROGRESS,
                        UnifiedStatus.ON_APPROVAL,
                        UnifiedStatus.PAID,
                        UnifiedStatus.WAITING_FOR_APPROVAL,
                        UnifiedStatus.WAITING_FOR_PAYMENT -> {
                            itemBinding.tvAppealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    itemView.resources,
                                    R.color.colorStatusPending,
                                    null
                                )
                            )
                            itemBinding.viewStatusPoint.background =
                                ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock)
                        }
                        // Problem and cancellation outcomes get the error colour and the reject
                        // icon.
                        UnifiedStatus.ATTENTION,
                        UnifiedStatus.CERTIFICATE_EXPIRED,
                        UnifiedStatus.CANCEL_CANCELLED,
                        UnifiedStatus.PROBLEM -> {
                            itemBinding.tvAppealStatus.setTextColor(
                                ResourcesCompat.getColor(
                                    itemView.resources,
                                    R.color.colorStatusError,
                                    null
                                )
                            )
                            itemBinding.viewStatusPoint.background =
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_status_reject
                                )
                        }
                        else -> {
                            //not change status
                        }
                    }
                }
            }
        }
    }


    /**
     * Only the model's flag is changed and no notify call is made, so the gray chevron appears the
     * next time this row is bound.
     */
    fun setAsRead(item: InboxData) {
        item.read = true
    }


    /**
     * Header row that shows the month text carried by a DateModel.
     */
    inner class DateViewHolder(private val itemBinding: ItemRequestNotificationHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(description: String) {
            itemBinding.month.text = description
        }
    }


    /**
     * The cast depends on getItemViewType having created the matching holder for this position; a
     * NotificationModel paired with a DateViewHolder would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (item is RequestsViewModel.UIModel.NotificationModel) {
            (holder as RequestHistoryViewHolder).bind(item.item)
        } else if (item is RequestsViewModel.UIModel.DateModel) {
            (holder as DateViewHolder).bind(item.description)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Only the appeal-row layout id selects RequestHistoryViewHolder; any other view type,
        // including the fallback 1, gets a header holder.
        return if (viewType == R.layout.row_item_appeal) {
            val binding = RowItemAppealBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            RequestHistoryViewHolder(binding)
        } else {
            val binding = ItemRequestNotificationHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            DateViewHolder(binding)
        }

    }


    /**
     * Item classes map to layout ids as view types. A null item, which a paging placeholder would
     * be, throws. Any other UIModel subtype gets 1, which creates a header holder that
     * onBindViewHolder then leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RequestsViewModel.UIModel.NotificationModel -> R.layout.row_item_appeal
            is RequestsViewModel.UIModel.DateModel -> R.layout.item_request_notification_header
            null -> throw UnsupportedOperationException("Unknown view")
            else -> 1
        }
    }

}
