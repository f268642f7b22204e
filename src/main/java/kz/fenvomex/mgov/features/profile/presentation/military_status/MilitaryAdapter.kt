/*
 * Binds a fixed list of Period entries into RecyclerView rows, one ItemLabelViewBinding per entry,
 * with the item count equal to the list size.
 */
package kz.fenvomex.mgov.features.profile.presentation.military_status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.databinding.ItemLabelViewBinding
import kz.fenvomex.mgov.features.profile.data.military_status.Period

class MilitaryAdapter(val periodList: List<Period>) :
    RecyclerView.Adapter<MilitaryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemLabelViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ViewHolder(this)
            }
    }

    override fun getItemCount(): Int {
        return periodList.size
    }

    override fun onBindViewHolder(holder: MilitaryAdapter.ViewHolder, position: Int) {
        // The benefit row is visible only when benefitTypeRu is non-null, but its text comes from
        // localizedBenefit. Hiding it in the else branch matters because a recycled holder keeps
        // the visibility set for its previous row.
        if (periodList[position].benefitTypeRu != null) {
            holder.binding.typeOfBenefits.isVisible = true
            holder.binding.typeOfBenefits.valueText = "${periodList[position].localizedBenefit}"
        } else {
            holder.binding.typeOfBenefits.isVisible = false
        }
        // The period text is periodFrom_2 and periodTo_2 joined by " - ".
        holder.binding.militaryPeriod.valueText = "${periodList[position].periodFrom_2} - ${periodList[position].periodTo_2}"
    }

    inner class ViewHolder(val binding: ItemLabelViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
