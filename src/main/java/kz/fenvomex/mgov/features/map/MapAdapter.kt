/*
 * Binds each PlaceType to an inflated row by writing item.getName() into the row's name TextView.
 * A null holder leaves the row unbound.
 */
package kz.fenvomex.mgov.features.map

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.map.model.PlaceType

class MapAdapter : BaseQuickAdapter<PlaceType, BaseViewHolder>(R.layout.bottom_sheet_recyclerview) {
    override fun convert(helper: BaseViewHolder?, item: PlaceType) {
        helper?.apply {
            itemView.apply {
                findViewById<TextView>(R.id.bottom_sheet_item_name).text = item.getName()
            }
        }
    }
}
