/*
 * Renders an expandable list of children. Header rows carry a child's full name and toggle that
 * child's details, and detail rows fill labelled fields from a ChildP6132. The init block maps
 * each item type to its layout, and convert dispatches on itemType and casts the item to the class
 * that type implies, so an item's type and class must match.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.adapters

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.features.services.p6132.data.CHILDREN_GROUP
import kz.fenvomex.mgov.features.services.p6132.data.CHILD_INFO
import kz.fenvomex.mgov.features.services.p6132.data.ChildGroupItem
import kz.fenvomex.mgov.features.services.p6132.data.ChildP6132

class ChildrenAdapter(data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // 111: child group header, 333: child details
        addItemType(CHILDREN_GROUP, R.layout.item_group_title)
        addItemType(CHILD_INFO, R.layout.item_child_information)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (item?.itemType) {
            CHILDREN_GROUP -> {
                helper?.setText(R.id.tv_child_name, (item as ChildGroupItem).childFullName)
                helper?.itemView?.setOnClickListener {
                    // Expansion state is read at click time, and adapterPosition gives the row's
                    // current position, so toggling stays correct after earlier groups expand or
                    // collapse.
                    if ((item as ChildGroupItem).isExpanded) collapse(helper.adapterPosition)
                    else expand(helper.adapterPosition)
                }
            }

            CHILD_INFO ->{
                helper?.itemView?.run {
                    val child = item as ChildP6132
                    // Missing values show as empty fields rather than the text null.
                    findViewById<LabelCustomView>(R.id.child_iin).valueText = child.iin ?: ""
                    // Dates are shown as day.month.year, for example 05.03.2015.
                    findViewById<LabelCustomView>(R.id.child_birth_day).valueText = child.parsedBirthday("dd.MM.yyyy")
                    findViewById<LabelCustomView>(R.id.child_register_place).valueText = child.getRegistrationPlace()
                    findViewById<LabelCustomView>(R.id.child_act_number).valueText = child.zagsActNumber ?: ""
                    findViewById<LabelCustomView>(R.id.child_registration_date).valueText = child.parsedRegistrationDate("dd.MM.yyyy")
                    findViewById<LabelCustomView>(R.id.child_zags_name).valueText = child.getZagsName()
                }
            }
        }
    }
}
