/*
 * Shows employee contracts as a list of rows. Each row is a label view with the employer name as
 * its value and the contract number as its title. Tapping a row passes that row's contract to the
 * callback given at construction. The list is fixed when the adapter is built, and each holder
 * binds by position.
 */
package kz.fenvomex.mgov.features.profile.presentation.employee_contracts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomViewChevronRight
import kz.fenvomex.mgov.features.profile.data.model.LaborActivity.EmployeeContractEntity

class EmployeeContractsInfoAdapter(

    private val data: List<EmployeeContractEntity>,
    private val onClick: (EmployeeContractEntity) -> (Unit)

) : RecyclerView.Adapter<EmployeeContractsInfoAdapter.EmployeeContractsInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeContractsInfoViewHolder =
        EmployeeContractsInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_custom_label, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: EmployeeContractsInfoViewHolder, position: Int) =
        holder.bindView(data[position])

    /**
     * This holder is an inner class so that a row's click can reach the adapter's onClick
     * callback.
     */
    inner class EmployeeContractsInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var labelCustomView: LabelCustomViewChevronRight

        fun bindView(data: EmployeeContractEntity) = itemView.run {
            // The label is looked up again on every bind, and its click listener is replaced each
            // time. A recycled row therefore always reports the contract it was bound to last.
            labelCustomView = findViewById(R.id.customLabel)
            labelCustomView.valueText = data.employerDetails.employerName
            labelCustomView.titleText = "${context.getString(R.string.contract_number_title)} №${data.contractInformation.contractNumber}"
            labelCustomView.setOnClickListener { onClick(data) }
        }
    }
}
