/*
 * Binds each sign request to a list row: the organisation and description, the date, unread
 * styling, and a status block that replaces the sign button once the request has left PENDING.
 * convert fills the row and registers the sign button as a child click target for the hosting
 * screen. initStatus picks the status colour and icon, and clearAll empties the backing data and
 * redraws.
 */
package kz.fenvomex.mgov.features.notifications.sign.list

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.Status

class SignRequestAdapter : BaseQuickAdapter<SignRequest, BaseViewHolder>(R.layout.item_sign_request) {

    override fun convert(helper: BaseViewHolder?, item: SignRequest) {
        // Recycling is off because the code below only hides views or changes fonts and never
        // restores them. A reused holder would otherwise carry one row's hidden marker, bold fonts
        // or hidden button into another row.
        helper?.setIsRecyclable(false)
        helper?.run {
            with(itemView) {
                val tvDocumentTitle: TextView = findViewById(R.id.tvNotificationTitle)
                val tvDocumentNumber: TextView = findViewById(R.id.tvDocumentNumber)
                val date: TextView = findViewById(R.id.dateNotif)
                val ivNotificationStatus: TextView = findViewById(R.id.ivNotificationStatus)
                val btnSign: Button = findViewById(R.id.btnSign)

                // Built as organisation, colon, description: an organisation localized as "Tax
                // office" with description "Contract" shows "Tax office: Contract".
                tvDocumentNumber.text =
                    item.organisation.getLocalizedOrganisation() + ": ${item.description}"
                date.text = item.parsedDate()

                // Read rows lose the unread marker. Unread rows keep it and get a bold title and a
                // semibold document line, which the fragment sets back to regular when the row is
                // tapped.
                if (item.isRead) {
                    ivNotificationStatus.visibility = View.GONE
                } else {
                    tvDocumentTitle.typeface =
                        ResourcesCompat.getFont(tvDocumentTitle.context, R.font.open_sans_bold)
                    tvDocumentNumber.typeface =
                        ResourcesCompat.getFont(tvDocumentTitle.context, R.font.open_sans_semibold)
                }

                // initialise status
                if (item.status.cname != "PENDING") {
                    initStatus(item.status, itemView)
                    // Every status except PENDING shows the status block and removes the sign
                    // button, including statuses that initStatus does not style, so only pending
                    // requests can be signed from the list.
                    btnSign.visibility = View.GONE
                }
            }
        }

        // Registering the button sends its taps to the adapter's child click listener instead of
        // the row click listener.
        helper?.addOnClickListener(R.id.btnSign)
    }

    private fun initStatus(status: Status, itemView: View) {
        val ltStatus: LinearLayout = itemView.findViewById(R.id.ltStatus)
        val statusView: View = itemView.findViewById(R.id.viewStatusImage)
        val tvState: TextView = itemView.findViewById(R.id.tvSignStatus)
        tvState.text = status.getLocalizedStatus()
        // COMPLETE gets the green colour and a tick, and the four failure statuses share the error
        // colour and reject icon. Other values keep the layout's default colour and icon but still
        // get their localized text.
        when (status.cname) {
            "COMPLETE" -> {
                tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.statusGreenColor))
                statusView.background = ContextCompat.getDrawable(statusView.context, R.drawable.ic_tick)
            }
            "EXPIRED" -> {
                tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.colorStatusError))
                statusView.background =
                    ContextCompat.getDrawable(statusView.context, R.drawable.ic_status_reject)
            }
            "REJECTED_BY_USER" -> {
                tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.colorStatusError))
                statusView.background =
                    ContextCompat.getDrawable(statusView.context, R.drawable.ic_status_reject)
            }
            "TECH_ERROR" -> {
                tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.colorStatusError))
                statusView.background =
                    ContextCompat.getDrawable(statusView.context, R.drawable.ic_status_reject)
            }
            "REJECTED_BY_ORIGIN" -> {
                tvState.setTextColor(ContextCompat.getColor(tvState.context, R.color.colorStatusError))
                statusView.background =
                    ContextCompat.getDrawable(statusView.context, R.drawable.ic_status_reject)
            }
            else -> {
            }
        }
        ltStatus.visibility = View.VISIBLE
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }
}
