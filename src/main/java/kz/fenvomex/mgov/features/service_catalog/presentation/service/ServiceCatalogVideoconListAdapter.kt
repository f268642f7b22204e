/*
 * Shows video-conference services in a RecyclerView, optionally followed by a single FAQ row at
 * the end. getItemCount and getItemViewType decide whether that FAQ row exists. onCreateViewHolder
 * turns the view type into a holder, and onBindViewHolder fills it. Service rows show a
 * placeholder icon and the item name, and their click passes the current position and item to
 * ClickListener; the FAQ row's click passes faqUrl instead. addAll and clearAll replace the
 * backing list and redraw every row, which can also add or remove the FAQ row.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.model.LazyHeaders

import kz.fenvomex.mgov.GetServiceListVideoConQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter

/**
 * list is the only backing data and is changed in place by addAll and clearAll. faqUrl is fixed at
 * construction, so after that the FAQ row can appear or vanish only as the list size changes.
 */
class ServiceCatalogVideoconListAdapter(
    private var list: ArrayList<GetServiceListVideoConQuery.Uslugi_video_con> = arrayListOf(),
    private val itemClickListener: ClickListener? = null,
    private val lazyHeaders: LazyHeaders,
    private val faqUrl: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layout ids double as view types, so this compares against the same id that
        // getItemViewType returns for the FAQ slot.
        return if (viewType == R.layout.widget_faq_item) {
            FaqViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.widget_faq_item, parent, false)
            )
        } else {
            ServiceCatalogViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.row_item_subservice_catalog,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FaqViewHolder) {
            holder.bind(faqUrl)
        } else if (holder is ServiceCatalogViewHolder) {
            // position is always below list.size here, because the only position equal to
            // list.size is the FAQ slot, and that slot gets a FaqViewHolder.
            holder.bind(list[position])
        }
    }

    /**
     * The count is `list.size` plus one extra slot for the FAQ row when it shows, so the FAQ row
     * comes after the last list entry.
     */
    override fun getItemCount() = list.size + if (faqUrl != null && list.size > 0) 1 else 0

    /**
     * The FAQ row needs both a URL and a non-empty list. With 3 items and a URL set, position 3 is
     * FAQ and positions 0 to 2 are services.
     */
    override fun getItemViewType(position: Int) =
        if (faqUrl != null && list.size > 0 && position == itemCount - 1) R.layout.widget_faq_item
        else R.layout.row_item_subservice_catalog

    /**
     * Replaces rather than appends: the list is cleared first, so calling this twice with the same
     * data leaves one copy. Passing an empty list also removes the FAQ row.
     */
    fun addAll(data: List<GetServiceListVideoConQuery.Uslugi_video_con>) {
        list.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Emptying the list hides the FAQ row as well, since that row needs at least one item.
     */
    fun clearAll() {
        list.clear()
        notifyDataSetChanged()
    }

    inner class ServiceCatalogViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: GetServiceListVideoConQuery.Uslugi_video_con?) =
            with(view) {
                val tvItemName = findViewById<TextView>(R.id.serviceItemName)
                item?.let {

                    GlideApp.with(this).`as`(PictureDrawable::class.java)
                        .listener(SvgSoftwareLayerSetter())
                        .load("")
                        .placeholder(R.drawable.video_call)
                        .into(findViewById<ImageView>(R.id.serviceItemIcon))
                    tvItemName.setTextColor(view.resources.getColor(android.R.color.black))
                        tvItemName.text = item.name()


                    setOnClickListener {
                        // adapterPosition is read when the click happens, not at bind time, so it
                        // reflects where the row sits after later list changes.
                        itemClickListener?.onItemClick(adapterPosition, item)
                    }
                }
            }

    }

    inner class FaqViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(faqUrl: String?) {
            view.setOnClickListener {
                itemClickListener?.onFaqClick(faqUrl)
            }
        }
    }

    /**
     * onItemClick gets the position at click time, and onFaqClick gets the adapter's faqUrl, which
     * can be null.
     */
    interface ClickListener {
        fun onItemClick(position: Int, item: GetServiceListVideoConQuery.Uslugi_video_con)
        fun onFaqClick(url: String?)
    }

}
