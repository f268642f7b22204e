/*
 * Binds one declaration reason to a radio button view and forwards taps on the whole row or on the
 * radio view to the current listener, with the row's adapter position. The listener is set on bind
 * and cleared on recycle, so a recycled holder ignores taps until it is bound again.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.customview.SingleValueRadioButtonView
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationReasonData

class DeclarationReasonViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val declarationTypeRadioButtonView: SingleValueRadioButtonView
    private var declarationAdapterClickListener: DeclarationReasonAdapterClickListener? = null

    init {
        declarationTypeRadioButtonView = itemView.findViewById(R.id.item_layout_claim_type_radio)
        // The listener is read when the tap happens, not when this line runs, so a later set or
        // clear takes effect. adapterPosition can be RecyclerView.NO_POSITION while a row is being
        // removed.
        itemView.setOnClickListener { declarationAdapterClickListener?.onDeclarationReasonClicked(adapterPosition) }
    }

    override fun onClick(view: View?) {
        declarationAdapterClickListener?.onDeclarationReasonClicked(adapterPosition)
    }

    fun setClaimAdapterClickListener(declarationAdapterClickListener: DeclarationReasonAdapterClickListener) {
        this.declarationAdapterClickListener = declarationAdapterClickListener
    }

    fun onBind(data: DeclarationReasonData) {
        declarationTypeRadioButtonView.setText(data.title)
        declarationTypeRadioButtonView.setChecked(data.isSelected)
        // Passes the holder itself, so taps on the radio view reach onClick.
        declarationTypeRadioButtonView.setViewClickListener(this)
    }

    /**
     * Drops both click links so a recycled row cannot report taps for its old position.
     */
    fun onViewRecycled() {
        declarationAdapterClickListener = null
        declarationTypeRadioButtonView.setViewClickListener(null)
    }
}
