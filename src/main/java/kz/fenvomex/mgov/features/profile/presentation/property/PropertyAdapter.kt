/*
 * Binds each Realty in the list to one row of the given layout, filling the cadastral number view
 * and the address view; BaseQuickAdapter calls convert once per bound row.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.data.model.Realty

class PropertyAdapter(layoutId: Int, data: MutableList<Realty>): BaseQuickAdapter<Realty, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, item: Realty?) {
        helper?.setText(R.id.cadastral_number_tv, item?.cadastralNumber)
        // Safe calls make a null item or address yield null here instead of throwing.
        helper?.setText(R.id.address_tv, item?.address?.ruText)
    }
}
