/*
 * Shows a paged list of notification rows and date header rows in a RecyclerView. getItemViewType
 * turns each UIModel into a layout resource id. onCreateViewHolder inflates the binding that
 * matches that id, and onBindViewHolder casts the holder and fills it. A notification row loads a
 * shared icon and an optional image through Glide, shows the sender, the text, a signing status
 * badge and up to two links. Each link reports its fields through the onClick callback. Texts
 * longer than 270 characters switch between a short and a full form, because addReadMore and
 * addReadLess install each other on click.
 */
package kz.fenvomex.mgov.features.notifications.new_notification

import android.graphics.drawable.PictureDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter
import kz.fenvomex.mgov.databinding.ItemRequestNotificationHeaderBinding
import kz.fenvomex.mgov.databinding.RowItemNewNotificationBinding
import kz.fenvomex.mgov.features.notifications.data.Notifications

/**
 * urlForIcon is one icon address used for every row. When it is null or empty, each row shows the
 * bundled bell drawable. onClick receives the fields of whichever link was tapped, plus the
 * notification id.
 */
class NewNotificationsAdapter(
    private val urlForIcon: String?,
    private val onClick: (
        actionLinkType: String?,
        actionLink: String?,
        actionLinkRequestId: Int?,
        actionLinkDocumentCode: String?,
        actionLinkDocumentNumber: String?,
        actionLinkRenderMethod: String?,
        notificationId: Int?,
        serviceId: String?,
        serviceCode: String?,
        isInAppOrBrowser: Boolean?,
    ) -> Unit
) : PagingDataAdapter<NewNotificationsViewModel.UIModel, RecyclerView.ViewHolder>(
    NotificationDiffCallback
) {

    /**
     * The holder type was chosen from this same item by getItemViewType, so the casts hold only
     * while both when blocks handle the same subtypes. Items of any other subtype, or null items,
     * are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is NewNotificationsViewModel.UIModel.NotificationModel -> {
                val holderItem = holder as NewNotificationsViewHolder
                item.let {
                    holderItem.bind(it.item)
                }
            }
            is NewNotificationsViewModel.UIModel.DateModel -> {
                val holderItem = holder as DateViewHolder
                item.let {
                    holderItem.bind(it.description)
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType is the layout id returned by getItemViewType. Any other value gets a date
        // header holder, including the fallback 1.
        if (viewType == R.layout.row_item_new_notification) {
            val binding: RowItemNewNotificationBinding = RowItemNewNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = NewNotificationsViewHolder(binding)
        } else {
            val binding: ItemRequestNotificationHeaderBinding =
                ItemRequestNotificationHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            viewHolder = DateViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * Returns layout ids as view types so onCreateViewHolder can branch on them directly. A null
     * item, which paging returns for a placeholder, throws here. Any other UIModel subtype maps to
     * 1, which onCreateViewHolder treats as a header.
     */
    override fun getItemViewType(position: Int): Int {
        val item: NewNotificationsViewModel.UIModel? = getItem(position)
        return when (item) {
            is NewNotificationsViewModel.UIModel.NotificationModel -> R.layout.row_item_new_notification
            is NewNotificationsViewModel.UIModel.DateModel ->  R.layout.item_request_notification_header
            null -> {
                throw UnsupportedOperationException("Unknown view")
            }
            else -> 1
        }
    }

    inner class DateViewHolder(private val itemBinding: ItemRequestNotificationHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(description: String) {
            itemBinding.month.text = description
        }
    }

    inner class NewNotificationsViewHolder(private val itemBinding: RowItemNewNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {


        /**
         * Holders are recycled, so each optional view is set to VISIBLE or GONE in both branches.
         * Otherwise a row could keep the previous row's sender, button, badge, link or image.
         */
        fun bind(item: Notifications) = with(itemBinding) {
            logger("categoryIcon_fix NewNotificationsViewHolder", urlForIcon.toString())
            // The icon is decoded as a PictureDrawable, so an SVG source can be drawn.
            // SvgSoftwareLayerSetter is attached as the request listener, and the bell stays as a
            // placeholder until loading ends.
            GlideApp
                .with(iconNotification)
                .`as`(PictureDrawable::class.java)
                .placeholder(R.drawable.new_notification_bell)
                .listener(SvgSoftwareLayerSetter())
                .load(
                    if (urlForIcon.isNullOrEmpty()) {
                        R.drawable.new_notification_bell
                    } else {
                        GlideUrl("$urlForIcon")
                    }
                )
                .into(iconNotification)
            tvNotificationTitle.text = item.getLocalizedTitleText()
            if (item.getLocalizedSenderName().isNullOrEmpty()) {
                tvSenderName.visibility = View.GONE
            } else {
                tvSenderName.visibility = View.VISIBLE
                tvSenderName.text = item.getLocalizedSenderName()
            }
            // The localized text must be non-null here, because !! throws otherwise. For example,
            // a 300-character text shows its first 270 characters, then "...", then the show more
            // label. A text of exactly 270 characters is shown in full.
            if (item.getLocalizedNotificationText()?.length!! > 270) {
                addReadMore(item.getLocalizedNotificationText().toString(), tvNotificationText)
            } else {
                tvNotificationText.text = item.getLocalizedNotificationText()
            }
            // The button passes the buttonLink fields, with isReact going into the
            // isInAppOrBrowser slot and the id narrowed with toInt. If notificationId is null, a
            // tap does nothing.
            if (item.buttonLink != null) {
                btnOpenLink.visibility = View.VISIBLE
                btnOpenLink.text = item.buttonLink?.getLocalizedText()
                btnOpenLink.setOnClickListener {
                    item.notificationId?.let { notificationId ->
                        onClick.invoke(
                            item.buttonLink?.type,
                            item.buttonLink?.link,
                            item.buttonLink?.requestId,
                            item.buttonLink?.documentCode,
                            item.buttonLink?.documentNumber,
                            item.buttonLink?.renderMethod,
                            notificationId.toInt(),
                            item.buttonLink?.serviceId,
                            item.buttonLink?.serviceCode,
                            item.buttonLink?.isReact,
                        )
                    }
                }
            } else {
                btnOpenLink.visibility = View.GONE
            }
            // The badge is hidden when there is no status or it is PENDING. Only the five statuses
            // listed below set text and color, and any other status hides the badge.
            if (item.signingRequestStatus.isNullOrEmpty() || item.signingRequestStatus == "PENDING") {
                tvSignStatus.visibility = View.GONE
            } else {
                tvSignStatus.visibility = View.VISIBLE
                when (item.signingRequestStatus) {
                    "EXPIRED" -> {
                        // Each listed status sets both color and text, so a recycled badge never
                        // keeps the previous row's color.
                        tvSignStatus.setTextColor(tvSignStatus.resources.getColor(R.color.orangeNew))
                        tvSignStatus.text =
                            tvSignStatus.resources.getString(R.string.expired_sign)
                    }
                    "COMPLETE" -> {
                        tvSignStatus.setTextColor(tvSignStatus.resources.getColor(R.color.green_box))
                        tvSignStatus.text = tvSignStatus.resources.getString(R.string.complete_signing)
                    }
                    "CANCELED" -> {
                        tvSignStatus.setTextColor(tvSignStatus.resources.getColor(R.color.red))
                        tvSignStatus.text = tvSignStatus.resources.getString(R.string.canceled)
                    }
                    "TECH_ERROR" -> {
                        tvSignStatus.setTextColor(tvSignStatus.resources.getColor(R.color.red))
                        tvSignStatus.text = tvSignStatus.resources.getString(R.string.tech_error)
                    }
                    "REJECTED" -> {
                        tvSignStatus.setTextColor(tvSignStatus.resources.getColor(R.color.red))
                        tvSignStatus.text = tvSignStatus.resources.getString(R.string.regected_signing)
                    }
                    else -> tvSignStatus.visibility = View.GONE
                }

            }
            // The action link uses the same callback as the button but takes every value from
            // actionLink, so both can appear on one row and lead to different targets.
            if(item.actionLink != null) {
                tvActionLink.visibility = View.VISIBLE
                val content = SpannableString(item.actionLink?.getLocalizedText())
                // The span runs from 0 to the full length, so the whole link label is underlined.
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                tvActionLink.text = content
                tvActionLink.setOnClickListener {
                    item.notificationId?.let { notificationId ->
                        onClick.invoke(
                            item.actionLink?.type,
                            item.actionLink?.link,
                            item.actionLink?.requestId,
                            item.actionLink?.documentCode,
                            item.actionLink?.documentNumber,
                            item.actionLink?.renderMethod,
                            notificationId.toInt(),
                            item.actionLink?.serviceId,
                            item.actionLink?.serviceCode,
                            item.actionLink?.isReact,
                        )
                    }
                }
            } else {
                tvActionLink.visibility = View.GONE
            }
            // The image goes through the same SVG-capable Glide pipeline as the icon, with its own
            // placeholder, and it is hidden when imageLink is null.
            if(item.imageLink != null) {
                notificationImageView.visibility = View.VISIBLE
                GlideApp
                    .with(notificationImageView)
                    .`as`(PictureDrawable::class.java)
                    .placeholder(R.drawable.ic_image_place_holder_foreground)
                    .listener(SvgSoftwareLayerSetter())
                    .load(
                        GlideUrl("${item.imageLink}")
                    )
                    .into(notificationImageView)
            } else {
                notificationImageView.visibility = View.GONE
            }

            try{
                // date is converted to a Long and formatted as a time of day. If date is null, the
                // text becomes null and the view shows nothing. If the conversion or formatting
                // throws, the fixed string "10:00" is shown instead.
                dateNotif.text = item.date?.toLong()?.let { TimeUtils.formatMillisecondsToTimestampTime(it) }
            }catch (e: Exception){
                dateNotif.text = "10:00"
            }


        }

    }

    /**
     * Builds the first 270 characters, then "...", then the show more label, and makes only the
     * label clickable. The span start is the total length minus the label length. With a
     * 9-character label the string has 282 characters, so the span covers 273 to 282. The caller
     * must pass a text longer than 270 characters, or substring throws.
     */
    private fun addReadMore(text: String, textView: TextView) {
        val ss = SpannableString(
            "${text.substring(0, 270)}...${textView.resources.getString(R.string.service_show_more)}")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { //  invoke this on a click on "Read More"
                // A tap swaps in the full text with a collapse label. Each call builds fresh
                // spans, so the two forms can alternate any number of times.
                addReadLess(text, textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Calling super first keeps the link color from the paint, and only the underline
                // is removed.
                ds.isUnderlineText = false // set to false to remove underline
            }
        }
        ss.setSpan(
            clickableSpan,
            ss.length - textView.resources.getString(R.string.service_show_more).length,
            ss.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = ss
        // ClickableSpan receives taps only when the TextView uses a link movement method. Without
        // this line, the label would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun addReadLess(text: String, textView: TextView) {
        // Shows the whole text, a space and the collapse label, and only the label is clickable.
        // Tapping it calls addReadMore, which cuts the text back to 270 characters.
        val ssb = SpannableString("$text ${textView.resources.getString(R.string.service_collapse)}")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { //  invoke this on a click on "Collapse"
                addReadMore(text, textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // set to false to remove underline
            }
        }
        ssb.setSpan(
            clickableSpan,
            ssb.length - textView.resources.getString(R.string.service_collapse).length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = ssb
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

}
