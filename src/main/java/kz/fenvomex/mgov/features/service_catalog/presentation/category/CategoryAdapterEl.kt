/*
 * Holds the El variant of the category list, built on GetCategoriesElQuery categories and fed from
 * the ResultEl state. A list of categories goes in whole through addAll and is cleared through
 * clearAll, with a full redraw each time. Every row is inflated from the shared row layout, gets
 * its SVG icon through Glide with the injected LazyHeaders, and forwards taps to
 * itemClickListenerEl.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.category

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import kz.fenvomex.mgov.GetCategoriesElQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class CategoryAdapterEl(
    private var list: ArrayList<GetCategoriesElQuery.Category>? = null,
    private val itemClickListenerEl: RecyclerViewItemClick<GetCategoriesElQuery.Category>? = null,
    private val lazyHeaders: LazyHeaders
) : RecyclerView.Adapter<CategoryAdapterEl.ServiceCatalogViewHolder>() {

    /**
     * Guarantees a non-null backing list, so getItemCount only returns 0 when the list is empty.
     */
    init {
        if (list == null) {
            list = ArrayList()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceCatalogViewHolder {
        return ServiceCatalogViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_item_service_catalog,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ServiceCatalogViewHolder, position: Int) {
        holder.bind(list?.get(position))
    }

    /**
     * Clears before adding, so repeated results never pile up. Given 5 current rows and 4 new
     * items, 4 rows remain and all are rebound.
     */
    fun addAll(data: List<GetCategoriesElQuery.Category>) {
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

    /**
     * Expects a position below getItemCount; other values throw from ArrayList.get.
     */
    fun getItemByPosition(position: Int): GetCategoriesElQuery.Category? = list?.get(position)


    inner class ServiceCatalogViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        // Returns Unit or null, and nothing reads the result. Skips null items. Otherwise the icon
        // path from icon_service() is appended to a fixed host, and Glide decodes it as a
        // PictureDrawable. The placeholder shows until the load completes.
        fun bind(item: GetCategoriesElQuery.Category?) =
            item?.run {
                view.findViewById<TextView>(R.id.serviceItemName).apply {
                    GlideApp.with(view).`as`(PictureDrawable::class.java)
                        .placeholder(R.drawable.ic_circle_place_holder)
                        .listener(SvgSoftwareLayerSetter())
                        .load(GlideUrl("https://beta.egov.kz" + icon_service(), lazyHeaders))
                        .into(view.findViewById<ImageView>(R.id.serviceItemIcon))
                    setTextColor(
                        view.resources.getColor(
                            android.R.color.black
                        )
                    )
                    text = name()
                }
                // The listener is optional, so taps are silently ignored when none was passed.
                view.setOnClickListener {
                    itemClickListenerEl?.onItemClick(
                        adapterPosition,
                        item
                    )
                }
            }
    }
}
