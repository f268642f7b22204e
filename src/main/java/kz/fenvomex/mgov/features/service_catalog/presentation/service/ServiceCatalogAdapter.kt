/*
 * Binds category services to RecyclerView rows and loads each service's SVG icon through Glide
 * with the supplied headers. When a FAQ link is given, the last position becomes a FAQ entry. View
 * types are layout resource ids, so getItemViewType picks the layout and onCreateViewHolder
 * creates the matching holder. Clicks on service rows and on the FAQ entry go to ClickListener.
 * addAll replaces the whole list and clearAll empties it, and each is followed by a full rebind.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.service

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import kz.fenvomex.mgov.GetCategoryServicesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter

class ServiceCatalogAdapter(
    private var list: ArrayList<GetCategoryServicesQuery.Service> = arrayListOf(),
    private val itemClickListener: ClickListener? = null,
    private val lazyHeaders: LazyHeaders,
    private val faqUrl: String? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // The view type is itself the layout id, so it is inflated directly.
            R.layout.widget_faq_item -> FaqViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
            else -> ServiceCatalogViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_item_subservice_catalog, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ServiceCatalogViewHolder -> holder.bind(list[position])
            is FaqViewHolder -> holder.bind(faqUrl)
        }
    }

    // When a FAQ link is set, the last position is shown as the FAQ item
    override fun getItemViewType(position: Int): Int {
        // itemCount is just list.size, so no extra row is added. With 3 services and a FAQ link,
        // positions 0 and 1 bind services and position 2 binds the FAQ holder, so the third
        // service is not displayed.
        return if(faqUrl != null && list.size > 0 && position == itemCount-1) {
            R.layout.widget_faq_item
        } else {
            R.layout.row_item_subservice_catalog
        }
    }

    fun addAll(data: List<GetCategoryServicesQuery.Service>) {
        // The contents of the adapter's own list are replaced in place: the caller's items are
        // copied in, and the caller's list is not kept.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun clearAll() {
        list.clear()
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun onItemClick(position: Int, item: GetCategoryServicesQuery.Service)
        fun onFaqClick(url: String?)
    }

    inner class ServiceCatalogViewHolder(private val view: View) : RecyclerView.ViewHolder(view){

        /**
         * A null item makes bind return null and leaves the row as it was.
         */
        fun bind(item: GetCategoryServicesQuery.Service?) = item?.run {
            item.let {

                view.run {
                    // icon() is appended to a fixed host as a path, the headers go with the image
                    // request, and SvgSoftwareLayerSetter is the listener on the SVG decode.
                    findViewById<TextView>(R.id.serviceItemName).let { textView ->
                        GlideApp
                            .with(this)
                            .`as`(PictureDrawable::class.java)
                            .listener(SvgSoftwareLayerSetter())
                            .load(GlideUrl("https://beta.egov.kz" + icon(), lazyHeaders))
                            .into(findViewById<ImageView>(R.id.serviceItemIcon))
                        textView.setTextColor(resources.getColor(android.R.color.black))
                        textView.text = title()
                        setOnClickListener {
                            // adapterPosition is read at click time, so it gives the row's current
                            // position rather than the one it had when bound.
                            itemClickListener?.onItemClick(adapterPosition, item)
                        }
                    }
                }
            }
        }
    }

    inner class FaqViewHolder(private val view: View) : RecyclerView.ViewHolder(view){

        fun bind(faqUrl: String?) {
            // The click passes the faqUrl given at bind time, which may be null.
            view.setOnClickListener { itemClickListener?.onFaqClick(faqUrl) }
        }
    }
}
