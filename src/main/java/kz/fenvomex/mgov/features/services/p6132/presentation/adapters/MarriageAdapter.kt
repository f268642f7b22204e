/*
 * Renders an expandable list of marriages in the same way. Header rows show the spouse's full name
 * and expand or collapse the marriage details beneath them, and detail rows fill labelled fields
 * from a profile Marriage. Layouts are chosen by item type in init, and convert casts each item
 * according to its itemType, so a MARRIAGE_INFO row must hold a Marriage and a header must hold a
 * MarriageGroupItem.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation.adapters

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.features.profile.data.model.Marriage
import kz.fenvomex.mgov.features.services.p6132.data.MARRIAGE_GROUP
import kz.fenvomex.mgov.features.services.p6132.data.MARRIAGE_INFO
import kz.fenvomex.mgov.features.services.p6132.data.MarriageGroupItem

class MarriageAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // 222: spouse group header, 444: marriage details
        addItemType(MARRIAGE_GROUP, R.layout.item_group_title)
        addItemType(MARRIAGE_INFO, R.layout.item_spouse_information)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (item?.itemType) {
            MARRIAGE_GROUP -> {
                // The header layout is shared with the children list, so it reuses the
                // tv_child_name view for the spouse name.
                helper?.setText(R.id.tv_child_name, (item as MarriageGroupItem).spouseFullName)
                helper?.itemView?.setOnClickListener {
                    if ((item as MarriageGroupItem).isExpanded) collapse(helper.adapterPosition)
                    else expand(helper.adapterPosition)
                }
            }

            MARRIAGE_INFO -> {
                helper?.itemView?.run {
                    val marriage = item as Marriage
                    findViewById<LabelCustomView>(R.id.spouse_iin).valueText = marriage.partnerIin.orEmpty()
                    // Only the partner's last name after marriage is shown in the name field.
                    findViewById<LabelCustomView>(R.id.spouse_fio).valueText = marriage.partnerLastnameAfter.orEmpty()
                    findViewById<LabelCustomView>(R.id.marriage_register_place).valueText = marriage.zagsName?.getText() ?: ""
                    findViewById<LabelCustomView>(R.id.marriage_act_number).valueText = marriage.actNumber.orEmpty()
                    findViewById<LabelCustomView>(R.id.marriage_registration_date).valueText = marriage.getParsedRegistrationDate("dd.MM.yyyy")
                    // This shows the same zagsName text as the registration place field above; a
                    // null zagsName leaves both fields empty.
                    findViewById<LabelCustomView>(R.id.marriage_zags_name).valueText = marriage.zagsName?.getText() ?: ""
                }
            }
        }
    }
}
