/*
 * Binds ParamsResponse items with BaseQuickAdapter, using the layout id passed in and writing each
 * item's title into the view with id R.id.text.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p250.data.ParamsResponse

class DocumentLinkAdapter(resId: Int, params :MutableList<ParamsResponse> ) : BaseQuickAdapter<ParamsResponse, BaseViewHolder>(resId, params) {


    override fun convert(helper: BaseViewHolder?, item: ParamsResponse?) {
        helper?.run {
            setText(R.id.text, item?.title)
        }
    }
}
