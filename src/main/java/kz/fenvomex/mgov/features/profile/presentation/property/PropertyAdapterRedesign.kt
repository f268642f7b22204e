/*
 * Binds Realty rows the same way as the plain property adapter, and adds a tap handler on each
 * row's container. The handler passes the row's item and the adapter-wide isQueueProperty flag to
 * a caller-supplied listener.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.data.model.Realty

class PropertyAdapterRedesign(
    layoutId: Int,
    data: MutableList<Realty>,
    val listenerClick: InfoPropertyListener,
    val isQueueProperty: Boolean = false
): BaseQuickAdapter<Realty, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: Realty?) {
        helper?.setText(R.id.cadastralProperty, item?.cadastralNumber)
        helper?.setText(R.id.nameProperty, item?.address?.ruText)

        // The lambda captures the item from this bind, which may be null, and the flag fixed at
        // construction, which is false unless passed.
        helper?.setOnClickListener(R.id.containerProperty) {
            listenerClick.click(item, isQueueProperty)
        }
    }

    interface InfoPropertyListener {
        fun click (propertyDetail: Realty?, isQueueProperty: Boolean)
    }
}
