/*
 * Shows declaration types as selectable rows, each drawn by DeclarationTypeViewHolder from one
 * DeclarationTypeData entry. The adapter keeps its own private list. setData replaces that list as
 * a whole. Row clicks go out by position through the injected listener, and the adapter only
 * renders each entry's isSelected state.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.firststep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationTypeData

class DeclarationTypeAdapter(
  private val declarationTypeAdapterClickListener: DeclarationTypeAdapterClickListener
) : RecyclerView.Adapter<DeclarationTypeViewHolder>() {

  private val declarationTypes = mutableListOf<DeclarationTypeData>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeclarationTypeViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_declaration_type,
        parent, false)
    return DeclarationTypeViewHolder(view)
  }

  override fun onBindViewHolder(holder: DeclarationTypeViewHolder, position: Int) {
    // The listener is set again on every bind because onViewRecycled clears it, so a reused holder
    // would otherwise report no clicks.
    holder.setClaimAdapterClickListener(declarationTypeAdapterClickListener)
    holder.onBind(declarationTypes[position])
  }

  override fun onViewRecycled(holder: DeclarationTypeViewHolder) {
    super.onViewRecycled(holder)
    holder.onViewRecycled()
  }

  override fun getItemCount(): Int {
    return declarationTypes.size
  }

  fun setData(declarationTypesList: List<DeclarationTypeData>) {
    // Clearing and then copying means later changes to the caller's list are not picked up. An
    // empty list shows no rows, and notifyDataSetChanged redraws every row, including its checked
    // state.
    declarationTypes.clear()
    declarationTypes.addAll(declarationTypesList)
    notifyDataSetChanged()
  }
}
