package kz.fenvomex.mgov.features.notifications

import android.annotation.SuppressLint
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter
import kz.fenvomex.mgov.databinding.RowItemNewNotificationCategoriesBinding
import kz.fenvomex.mgov.features.notifications.data.Categories

class NewNotificationCategoryAdapter(
    private val categories: List<Categories>,
    private val onClick: (categoryId: Int, category: String, commonName: String, isCustom: Boolean, iconLink: String?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            RowItemNewNotificationCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewNotificationsCategoriesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categories[position]
        if (item != null) (holder as NewNotificationsCategoriesViewHolder).bind(item)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class NewNotificationsCategoriesViewHolder(itemBinding: RowItemNewNotificationCategoriesBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        private val itemBinding = itemBinding

        @SuppressLint("SetTextI18n")
        fun bind(item: Categories) {
            itemBinding.tvCategoriesTitle.text = item.getLocalizedCategoriesText()
            itemBinding.tvNotificationSubtitle.text = item.getLocalizedNotificationText()

            // The unread badge is set only for non-zero counts.
            if (item.unreadCount != 0) {
                itemBinding.ivNotificationStatus.visibility = View.VISIBLE
                itemBinding.ivNotificationStatus.text = item.unreadCount.toString()
            }

            // The icon is decoded as a PictureDrawable rather than a bitmap. The placeholder shows
            // until the load completes.
            if (item.iconLink != null) {
                GlideApp.with(itemBinding.iconNotification)
                    .`as`(PictureDrawable::class.java)
                    .placeholder(R.drawable.ic_circle_place_holder)
                    .listener(SvgSoftwareLayerSetter())
                    .load(GlideUrl(item.iconLink))
                    .into(itemBinding.iconNotification)
            }
            // Any exception from formatting is swallowed, so the date text keeps its previous
            // value. A null date clears the text.
            try {
                itemBinding.dateNotif.text = item.date?.let { TimeUtils.formatMillisecondsToTimestampDdMmYyyy(it) }
            }
            catch (_: Exception){

            }
            // A tap does nothing when categoryId, the localized title or isCustom is null. A
            // missing commonName is passed on as "".
            itemView.setOnClickListener {
                onClick(
                    item.categoryId ?: return@setOnClickListener,
                    item.getLocalizedCategoriesText() ?: return@setOnClickListener,
                    item.commonName ?: "",
                    item.isCustom ?: return@setOnClickListener,
                    item.iconLink
                )
            }
        }
    }
}
