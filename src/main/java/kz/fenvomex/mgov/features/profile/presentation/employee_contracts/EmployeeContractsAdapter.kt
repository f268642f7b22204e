/*
 * Binds each employee contract entity to a list row, showing the localized contract-number title
 * followed by " №" and the contract number.
 */
package kz.fenvomex.mgov.features.profile.presentation.employee_contracts

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity

class EmployeeContractsAdapter(
    layoutResId: Int,
    data: MutableList<LaborActivity.EmployeeContractEntity>
) : BaseQuickAdapter<LaborActivity.EmployeeContractEntity, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(helper: BaseViewHolder?, item: LaborActivity.EmployeeContractEntity?) {
        // The number is appended with String.plus, so when the item or its contract information is
        // null the row shows the title followed by the text "null".
        helper?.setText(
            R.id.item_name_tv,
            mContext.getString(R.string.contract_number_title).plus(" \u2116")
                .plus(item?.contractInformation?.contractNumber)
        )
    }
}
