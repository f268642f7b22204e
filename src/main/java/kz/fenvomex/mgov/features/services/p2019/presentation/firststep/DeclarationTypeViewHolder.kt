/*
 * Binds one declaration-type row: a radio-button view shows the entry's title and checked state.
 * Taps on the whole row or on the radio view report the holder's adapter position to the listener.
 * The adapter must call setClaimAdapterClickListener before onBind, and onViewRecycled drops both
 * listener references until the next bind.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.firststep

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.SingleValueRadioButtonView
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationTypeData

class DeclarationTypeViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView),
  View.OnClickListener {
  private var declarationTypeAdapterClickListener: DeclarationTypeAdapterClickListener? = null
  private val claimTypeRadioButtonView: SingleValueRadioButtonView =
    itemView.findViewById(R.id.item_layout_claim_type_radio)

  init {
    // Reads the listener at tap time, so once recycling nulls it, a tap does nothing.
    itemView.setOnClickListener { declarationTypeAdapterClickListener?.onDeclarationAdapterItemClicked(adapterPosition) }
  }

  override fun onClick(view: View?) {
    declarationTypeAdapterClickListener?.onDeclarationAdapterItemClicked(adapterPosition)
  }

  fun setClaimAdapterClickListener(declarationTypeAdapterClickListener: DeclarationTypeAdapterClickListener) {
    this.declarationTypeAdapterClickListener = declarationTypeAdapterClickListener
  }

  fun onBind(data: DeclarationTypeData) {
    claimTypeRadioButtonView.setText(data.title)
    claimTypeRadioButtonView.setChecked(data.isSelected)
    claimTypeRadioButtonView.setViewClickListener(this)
  }

  fun onViewRecycled() {
    declarationTypeAdapterClickListener = null
    claimTypeRadioButtonView.setViewClickListener(null)
  }
}
