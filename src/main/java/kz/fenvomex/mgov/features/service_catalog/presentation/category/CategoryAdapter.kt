/*
 * Shows service catalog categories as RecyclerView rows, each with a network icon and the category
 * name. The owning screen swaps the whole content with addAll or empties it with clearAll, and
 * both calls redraw every row. onBindViewHolder hands the item at a position to the holder's bind,
 * and a row click reports that row's position and item to the optional listener.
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

import kz.fenvomex.mgov.GetCategoriesQuery
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick

class CategoryAdapter(
    private var list: ArrayList<GetCategoriesQuery.Category>? = null,
    private val itemClickListener: RecyclerViewItemClick<GetCategoriesQuery.Category>? = null,
    private val lazyHeaders: LazyHeaders
) : RecyclerView.Adapter<CategoryAdapter.ServiceCatalogViewHolder>() {

    /**
     * Replaces a null list with an empty one, so after construction the list is never null and the
     * null-safe calls below always reach it.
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
     * Replaces rather than appends: with 3 rows shown and data of 2 items, exactly those 2 remain.
     */
    fun addAll(data: List<GetCategoriesQuery.Category>) {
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
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount.
     */
    fun getItemByPosition(position: Int): GetCategoriesQuery.Category? = list?.get(position)


    inner class ServiceCatalogViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        // A null item leaves the row untouched, so a recycled row keeps its previous content. The
        // icon URL is a fixed host prefix followed by icon_service(), and every request carries
        // the shared lazyHeaders.
        fun bind(item: GetCategoriesQuery.Category?) =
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
                // adapterPosition is read when the tap happens rather than at bind time, so it
                // gives the row's position at that moment.
                view.setOnClickListener { itemClickListener?.onItemClick(adapterPosition, item) }
            }
    }
}
