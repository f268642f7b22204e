/*
 * Binds a list of Section rows in two layouts: header rows show header in R.id.title, and content
 * rows show t in R.id.text. The base adapter picks the layout by each row's header flag.
 */
package kz.fenvomex.mgov.common.presentation

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R

class ParameterAdapter(layoutResId: Int, sectionHeadResId: Int, data: ArrayList<Section>)
    : BaseSectionQuickAdapter<Section, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    override fun convertHead(helper: BaseViewHolder?, item: Section?) {
        helper?.setText(R.id.title, item?.header)
    }

    override fun convert(helper: BaseViewHolder?, item: Section?) {
        helper?.setText(R.id.text, item?.t)
    }
}
