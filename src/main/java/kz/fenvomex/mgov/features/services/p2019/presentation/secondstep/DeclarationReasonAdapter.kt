/*
 * Lists declaration reasons in a RecyclerView, and each row is a view holder that shows the
 * reason's title and selected state on a radio button view. setData replaces the items all at
 * once. Row taps go through the holder to the listener passed in at construction, which gets the
 * row position rather than the data item.
 */
package kz.fenvomex.mgov.features.services.p2019.presentation.secondstep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p2019.presentation.model.DeclarationReasonData

class DeclarationReasonAdapter(private val declarationReasonAdapterClickListener: DeclarationReasonAdapterClickListener) :
    RecyclerView.Adapter<DeclarationReasonViewHolder>() {

    private val declarationReasons = mutableListOf<DeclarationReasonData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeclarationReasonViewHolder =
        DeclarationReasonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_declaration_reason,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: DeclarationReasonViewHolder, position: Int) {
        // The listener is attached again on every bind because onViewRecycled clears it from the
        // holder.
        holder.setClaimAdapterClickListener(declarationReasonAdapterClickListener)
        holder.onBind(declarationReasons[position])
    }

    override fun onViewRecycled(holder: DeclarationReasonViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    override fun getItemCount(): Int = declarationReasons.size

    fun setData(declarationReasonsList: List<DeclarationReasonData>) {
        declarationReasons.clear()
        declarationReasons.addAll(declarationReasonsList)
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }
}
