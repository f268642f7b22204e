/*
 * Shows service search results in a RecyclerView, with one row per service giving its title and an
 * SVG icon loaded through Glide using the supplied headers. Tapping a row passes its adapter
 * position and service to the optional listener. Callers replace or empty the rows through addAll
 * and clearAll, which change the backing list in place and then rebind every row.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.search

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.SearchServiceByName1Query
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter

class SearchResultAdapter(
    private var list: ArrayList<SearchServiceByName1Query.Service>? = null,
    private val itemClickListener: ClickListener? = null,
    private val lazyHeaders: LazyHeaders
) : RecyclerView.Adapter<SearchResultAdapter.ServiceCatalogViewHolder>() {

    /**
     * A null list becomes an empty one here, so the later list?. calls always have a list to act
     * on. A list passed in is the same object that addAll and clearAll change, so the caller
     * shares it.
     */
    init {
        if (list == null) {
            list = ArrayList()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceCatalogViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_subservice_catalog, parent, false)
        return ServiceCatalogViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    override fun onBindViewHolder(holder: ServiceCatalogViewHolder, position: Int) {
        holder.bind(list?.get(position))
    }

    interface ClickListener {
        fun onItemClick(position: Int, item: SearchServiceByName1Query.Service)
    }

    /**
     * Clearing first makes this a replace, not an append: three rows followed by addAll of two
     * items leaves two rows.
     */
    fun addAll(data: List<SearchServiceByName1Query.Service>) {
        list?.apply {
            clear()
            addAll(data)
        }

        notifyDataSetChanged()
    }

    fun clearAll() {
        list?.apply {
            clear()
        }

        notifyDataSetChanged()
    }

    inner class ServiceCatalogViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * A null service binds nothing, so the row is left as it was.
         */
        fun bind(service: SearchServiceByName1Query.Service?) = service?.let {
            view.run {
                findViewById<TextView>(R.id.serviceItemName).run {
                    // The icon path is added to a fixed host to build the request URL, the headers
                    // go with it, and Glide decodes the result as a PictureDrawable.
                    it.icon().let {
                        GlideApp.with(view)
                            .`as`(PictureDrawable::class.java)
                            .listener(SvgSoftwareLayerSetter())
                            .load(GlideUrl("https://beta.egov.kz" + it, lazyHeaders))
                            .into(view.findViewById<ImageView>(R.id.serviceItemIcon))
                    }

                    setTextColor(resources.getColor(android.R.color.black))
                    text = it.title()
                }

                // The position is read when the click happens, so it reflects where the row is at
                // that moment.
                setOnClickListener { _ ->
                    itemClickListener?.onItemClick(adapterPosition, it)
                }
            }
        }
    }
}
