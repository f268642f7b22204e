/*
 * Binds each Place into a row of the by-category bottom sheet layout, putting its name and display
 * address into the two text views; clearAll empties the adapter's list and redraws it.
 */
package kz.fenvomex.mgov.features.map

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.map.model.Place

class MapAdapterByCategory (data: List<Place>) :
    BaseQuickAdapter<Place, BaseViewHolder>(R.layout.bottom_sheet_recyclerview_by_category, data) {

    /**
     * The holder is nullable, so nothing is bound when it is null.
     */
    override fun convert(helper: BaseViewHolder?, item: Place) {
        helper?.apply {
            itemView.findViewById<TextView>(R.id.bottom_sheet_item_name).text = item.name
            itemView.findViewById<TextView>(R.id.bottom_sheet_item_address).text = item.displayAddress
        }
    }

    fun clearAll() {
        data.clear()
        // The RecyclerView is not told the list changed unless this call runs, so it would keep
        // showing the old rows.
        notifyDataSetChanged()
    }
}
