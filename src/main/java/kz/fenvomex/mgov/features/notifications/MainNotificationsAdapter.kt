/*
 * Shows a mixed list of plain notifications, request-history items and sign requests in a
 * RecyclerView, each kind with its own row layout and view holder. getItemViewType maps an item's
 * runtime type to an int code, onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder casts the holder back by item type, so these three must agree. Each holder
 * bolds unread rows and uses the regular font for read ones. A touch-down on a row records that
 * row's item and views in adapter fields, which onSwipeToLeft then uses to mark the item read,
 * call the matching handler and restyle the row.
 */
package kz.fenvomex.mgov.features.notifications

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.notifications.data.MainPageNotification
import kz.fenvomex.mgov.features.notifications.data.SignRequest
import kz.fenvomex.mgov.features.notifications.data.Status
import kz.fenvomex.mgov.features.notifications.swipe.SwipeControllerInterface
import kz.fenvomex.mgov.features.request_history.data.InboxData
import kz.fenvomex.mgov.features.request_history.data.NotificationBody
import kz.fenvomex.mgov.features.request_history.data.UnifiedStatus

/**
 * The adapter never adds or removes items, but it sets read flags on the items themselves, so the
 * caller's objects change when a row is tapped or swiped. Each onClick call has one non-null
 * argument, chosen by row kind: the notification id as a string, the history item, or the sign
 * request.
 */
class MainNotificationsAdapter(
    private val notifications: List<MainPageNotification>,
    private val onClick: (String?, InboxData?, SignRequest?) -> Unit,
    private val handlerMarkAsReadNotifications: (String?) -> Unit,
    private val handlerMarkAsReadHistory: (InboxData?) -> Unit,
    private val handlerMarkAsReadSign: (Long?) -> Unit,
    private val signClick: (Long) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeControllerInterface {

    /**
     * These fields hold the views of the row touched most recently, so that a swipe can restyle
     * that row. Nothing clears them after a swipe, so they keep pointing at the last row touched,
     * even after it scrolls away.
     */
    private var ivMarkAsReadStatus: ImageView? = null
    private var tvMarkAsReadTitle: TextView? = null
    /**
     * Stays null after a history row is touched, because that holder clears it.
     */
    private var tvMarkAsReadBody: TextView? = null
    /**
     * The adapter keeps one item per row kind. Touching a row stores its item and clears the other
     * two, so a swipe passes along only the row touched last.
     */
    private var notificationBodyItemBody: NotificationBody? = null
    private var historyBodyItemBody: InboxData? = null
    private var signBodyItemBody: SignRequest? = null

    /**
     * These codes link getItemViewType to onCreateViewHolder. For example, an InboxData at
     * position 3 yields 1, which inflates the history layout.
     */
    companion object {
        private const val NOTIFICATION = 0
        private const val HISTORY = 1
        private const val SIGN = 2
    }

    /**
     * viewType comes from getItemViewType, so only 0, 1 and 2 arrive here. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NOTIFICATION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_my_notification, parent, false)
                NotificationViewHolder(view)
            }
            HISTORY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_page_history_notification, parent, false)
                HistoryViewHolder(view)
            }
            SIGN -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sign_request, parent, false)
                SignViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown type")
        }
    }

    /**
     * The cast holds because RecyclerView hands back a holder created for this position's view
     * type, and both when blocks test the same three types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val notification = notifications[position]) {
            is NotificationBody -> (holder as NotificationViewHolder).bind(notification)
            is InboxData -> (holder as HistoryViewHolder).bind(notification)
            is SignRequest -> (holder as SignViewHolder).bind(notification)
            else -> throw IllegalArgumentException("Unknown type")
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun getItemViewType(position: Int) : Int {
        return when (notifications[position]) {
            is NotificationBody -> NOTIFICATION
            is InboxData -> HISTORY
            is SignRequest -> SIGN
            else -> throw IllegalArgumentException("Unknown type")
        }
    }

    // Marks the items last touched in each row type as read
    override fun onSwipeToLeft() {
        // A handler is called only when its item is stored.
        notificationBodyItemBody?.let {
            // The flag is set on the shared item object, so the next bind of this position draws
            // it as read.
            it.read = true
            // Only the id goes to this handler, converted to a string to fit its String?
            // parameter.
            handlerMarkAsReadNotifications.invoke(it.id.toString())
        }
        historyBodyItemBody?.let {
            it.read = true
            // The history handler receives the whole item, not just an id.
            handlerMarkAsReadHistory.invoke(it)
        }
        signBodyItemBody?.let {
            it.isRead = true
            // The sign handler takes only the numeric id.
            handlerMarkAsReadSign.invoke(it.id)
        }
        // This runs even when no row has been touched. All three view fields are then null, and
        // every call in the restyle is skipped.
        changeStatusNotification()
    }

    /**
     * Undoes the unread styling on the stored row: it hides the dot and sets the regular font on
     * the title, and on the body when there is one. A history row stores no body, so only its
     * title changes. Any font-loading exception is swallowed, leaving the fonts as they were.
     */
    private fun changeStatusNotification() {
        ivMarkAsReadStatus?.visibility = View.GONE
        try {
            // The title's context is used to load the font. With no stored title, the typeface
            // stays null.
            val typeface = if (tvMarkAsReadTitle != null && tvMarkAsReadTitle!!.context != null)
                ResourcesCompat.getFont(tvMarkAsReadTitle!!.context!!, R.font.open_sans)
            else null
            tvMarkAsReadTitle?.typeface = typeface
            tvMarkAsReadBody?.typeface = typeface
        } catch (_: Exception) {
        }
    }

    /**
     * Shared font helpers for all three holders. toBold sets the title to bold and the optional
     * description to semibold. toNormal sets both to regular.
     */
    open class BaseNotificationViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun toBold(title: TextView, description: TextView? = null) {
            try {
                // The title and description are set in separate try blocks, so a failure to load
                // one font still lets the other apply. The description's font is loaded through
                // the title's context.
                title.typeface = ResourcesCompat.getFont(title.context, R.font.open_sans_bold)
            } catch (_: Exception) {}
            try {
                description?.typeface = ResourcesCompat.getFont(title.context, R.font.open_sans_semibold)
            } catch (_: Exception) {}
        }

        fun toNormal(title: TextView, description: TextView? = null) {
            try {
                // One font is loaded and shared, so a single failure leaves both views unchanged.
                val typeface = ResourcesCompat.getFont(title.context, R.font.open_sans)
                title.typeface = typeface
                description?.typeface = typeface
            } catch (_: Exception) {}
        }
    }

    /**
     * Binds a request-history item: its read state, date, service name and a status colored by the
     * item's unified status.
     */
    inner class HistoryViewHolder (item: View) : BaseNotificationViewHolder(item) {
        private val tvNotificationTitle: TextView = item.findViewById(R.id.tvHistoryTitle)
        private val tvNotificationDate: TextView = item.findViewById(R.id.tvHistoryDate)
        private val ivNotificationStatus: ImageView = item.findViewById(R.id.ivHistoryStatus)
        private val tvAppealStatus: TextView = item.findViewById(R.id.tvAppealStatus)
        private val viewStatusPoint: View = item.findViewById(R.id.viewStatusPoint)
        /**
         * The layout's original status color and dot background are captured once, at
         * construction. Each bind then resets to them before applying a status, so a recycled
         * holder does not keep the previous item's colors.
         */
        private val defaultStatusColors = tvAppealStatus.textColors
        private val defaultStatusBackground = viewStatusPoint.background

        fun bind(item: InboxData) {
            val content = item.content
            if (item.read) {
                ivNotificationStatus.visibility = View.GONE
                toNormal(tvNotificationTitle)
            } else {
                ivNotificationStatus.visibility = View.VISIBLE
                toBold(tvNotificationTitle)
            }
            tvNotificationDate.text = content.shortenParsedDate()
            tvNotificationTitle.text = content.serviceName?.getText()
            tvAppealStatus.text = content.status?.getText()
            // Reset first. With a null unifiedStatus, or a status in no group below, the defaults
            // stay in place.
            tvAppealStatus.setTextColor(defaultStatusColors)
            viewStatusPoint.background = defaultStatusBackground
            content.unifiedStatus?.let {
                // A string that is not an enum constant name matches no branch. When the value
                // is null, this whole block is skipped.
                val unifiedStatus = UnifiedStatus.of(it)
                when (unifiedStatus) {
                    // Statuses that are still in progress get the pending color and the clock
                    // icon.
                    UnifiedStatus.CREATED,
                    UnifiedStatus.WAITING_FOR_PAYMENT,
                    UnifiedStatus.APP_STATE_HANDED,
                    UnifiedStatus.PAID,
                    UnifiedStatus.APP_STATE_STARTED,
                    UnifiedStatus.WAITING_FOR_APPROVAL,
                    UnifiedStatus.IN_PROCESSING,
                    UnifiedStatus.ON_APPROVAL,
                    UnifiedStatus.IN_PROGRESS -> {
                        tvAppealStatus.setTextColor(ContextCompat.getColor(tvAppealStatus.context, R.color.colorStatusPending))
                        viewStatusPoint.background = ContextCompat.getDrawable(viewStatusPoint.context, R.drawable.ic_clock)
                    }
                    // Completed statuses get the green color and the tick icon.
                    UnifiedStatus.HED_DELIVERY_SUCCESS,
                    UnifiedStatus.HED_DOC_GENERATION_SUCCESS,
                    UnifiedStatus.APPROVED,
                    UnifiedStatus.FINISHED,
                    -> {
                        tvAppealStatus.setTextColor(ContextCompat.getColor(tvAppealStatus.context, R.color.statusGreenColor))
                        viewStatusPoint.background = ContextCompat.getDrawable(viewStatusPoint.context, R.drawable.ic_tick)
                    }
                    // Failed or cancelled statuses get the error color and the reject icon.
                    UnifiedStatus.ATTENTION,
                    UnifiedStatus.PROBLEM,
                    UnifiedStatus.CANCEL_CANCELLED,
                    UnifiedStatus.CERTIFICATE_EXPIRED -> {
                        tvAppealStatus.setTextColor(ContextCompat.getColor(tvAppealStatus.context, R.color.colorStatusError))
                        viewStatusPoint.background = ContextCompat.getDrawable(viewStatusPoint.context, R.drawable.ic_status_reject)
                    }
                    else -> {}
                }
            }
            // The listener is replaced on every bind, so it always captures the item now shown in
            // this recycled holder. Returning true consumes every event, so the view's own click
            // detection never runs, and the click listener below fires only through performClick
            // on ACTION_UP.
            itemView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Storing this row and clearing the other two kinds means a swipe acts on
                        // this row alone.
                        historyBodyItemBody = item
                        notificationBodyItemBody = null
                        signBodyItemBody = null
                        ivMarkAsReadStatus = ivNotificationStatus
                        // A history row has no body view, so tvMarkAsReadBody is cleared.
                        tvMarkAsReadBody = null
                        tvMarkAsReadTitle = tvNotificationTitle
                    }
                    MotionEvent.ACTION_UP -> { view.performClick() }
                }
                true
            }
            // A tap marks the item read and restyles the row at once, without waiting for a
            // rebind, then reports the item through onClick.
            itemView.setOnClickListener {
                item.read = true
                ivNotificationStatus.visibility = View.GONE
                toNormal(tvNotificationTitle)
                onClick.invoke(null, item, null)
            }
        }
    }

    /**
     * Binds a plain notification. Unlike a history row, it has a body line that takes part in the
     * bold and regular styling.
     */
    inner class NotificationViewHolder (item: View) : BaseNotificationViewHolder(item) {
        private val tvNotificationTitle: TextView = item.findViewById(R.id.tvNotificationTitle)
        private val tvNotificationDate: TextView = item.findViewById(R.id.dateNotif)
        private val tvNotificationBody: TextView = item.findViewById(R.id.tvDocumentNumber)
        private val ivNotificationStatus: ImageView = item.findViewById(R.id.ivNotificationStatus)

        fun bind(item: NotificationBody) {
            tvNotificationTitle.text = item.title
            tvNotificationBody.text = item.content
            tvNotificationDate.text = item.parsedDate()
            // read is compared with true, so a null value is drawn as unread.
            if (item.read == true) {
                ivNotificationStatus.visibility = View.GONE
                toNormal(tvNotificationTitle, tvNotificationBody)
            } else {
                ivNotificationStatus.visibility = View.VISIBLE
                toBold(tvNotificationTitle, tvNotificationBody)
            }

            itemView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        notificationBodyItemBody = item
                        historyBodyItemBody = null
                        signBodyItemBody = null
                        ivMarkAsReadStatus = ivNotificationStatus
                        tvMarkAsReadTitle = tvNotificationTitle
                        // The body view is stored as well, so a swipe also restores the regular
                        // font on this row's body.
                        tvMarkAsReadBody = tvNotificationBody
                    }
                    MotionEvent.ACTION_UP -> { view.performClick() }
                }
                true
            }
            itemView.setOnClickListener {
                logger("click_notification","click")
                item.read = true
                ivNotificationStatus.visibility = View.GONE
                toNormal(tvNotificationTitle, tvNotificationBody)
                // The id is sent as a string, with the other two onClick arguments null.
                onClick.invoke(item.id.toString(), null, null)
            }
        }
    }

    /**
     * Binds a sign request. A pending request shows a sign button, and any other status shows a
     * colored status line instead.
     */
    inner class SignViewHolder(item: View) : BaseNotificationViewHolder(item) {
        private val tvNotificationTitle: TextView = item.findViewById(R.id.tvNotificationTitle)
        private val tvNotificationDate: TextView = item.findViewById(R.id.dateNotif)
        private val tvNotificationBody: TextView = item.findViewById(R.id.tvDocumentNumber)
        private val ivNotificationStatus: ImageView = item.findViewById(R.id.ivNotificationStatus)
        private val btnSign: Button = item.findViewById(R.id.btnSign)
        private val llStatus: LinearLayout = item.findViewById(R.id.ltStatus)
        private val viewStatusPoint: View = item.findViewById(R.id.viewStatusImage)
        private val tvAppealStatus: TextView = item.findViewById(R.id.tvSignStatus)

        fun bind(item: SignRequest) {
            // Only the body and date text are assigned in this bind. The title view is restyled
            // but its text is not set here.
            tvNotificationBody.text = "${item.organisation.getLocalizedOrganisation()}: ${item.description}"
            tvNotificationDate.text = item.parsedDate()
            if (item.isRead) {
                ivNotificationStatus.visibility = View.GONE
                toNormal(tvNotificationTitle, tvNotificationBody)
            } else {
                ivNotificationStatus.visibility = View.VISIBLE
                toBold(tvNotificationTitle, tvNotificationBody)
            }

            itemView.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        signBodyItemBody = item
                        notificationBodyItemBody = null
                        historyBodyItemBody = null
                        ivMarkAsReadStatus = ivNotificationStatus
                        tvMarkAsReadTitle = tvNotificationTitle
                        tvMarkAsReadBody = tvNotificationBody
                    }
                    MotionEvent.ACTION_UP -> { view.performClick() }
                }
                true
            }

            itemView.setOnClickListener {
                item.isRead = true
                ivNotificationStatus.visibility = View.GONE
                toNormal(tvNotificationTitle, tvNotificationBody)
                onClick.invoke(null, null, item)
            }

            // The sign button reports only the id through signClick, separately from the row tap,
            // which goes to onClick.
            btnSign.setOnClickListener {
                signClick.invoke(item.id)
            }

            // Both branches set the visibility of both the button and the status line, because a
            // recycled holder may still show the other state. For example, cname "COMPLETE" calls
            // initStatus, which applies the green tick and shows the status line, and then the
            // button is hidden.
            if (item.status.cname != "PENDING") {
                initStatus(item.status)
                btnSign.visibility = View.GONE
            } else {
                llStatus.visibility = View.GONE
                btnSign.visibility = View.VISIBLE
            }
        }

        /**
         * Sets the localized status text and, for known cnames, a color and an icon. Any other
         * cname gets the text but no color or icon change here.
         */
        private fun initStatus(status: Status) {
            tvAppealStatus.text = status.getLocalizedStatus()

            when (status.cname) {
                "COMPLETE" -> {
                    tvAppealStatus.setTextColor(ContextCompat.getColor(tvAppealStatus.context, R.color.statusGreenColor))
                    viewStatusPoint.background = ContextCompat.getDrawable(viewStatusPoint.context, R.drawable.ic_tick)
                }
                "TECH_ERROR",
                "REJECTED_BY_ORIGIN",
                "EXPIRED",
                "REJECTED_BY_USER" -> {
                    tvAppealStatus.setTextColor(ContextCompat.getColor(tvAppealStatus.context, R.color.colorStatusError))
                    viewStatusPoint.background = ContextCompat.getDrawable(viewStatusPoint.context, R.drawable.ic_status_reject)
                }
            }
            // The line is shown explicitly because a previous bind of this holder with a PENDING
            // request hid it.
            llStatus.visibility = View.VISIBLE
        }
    }
}
