/*
 * Lists added wagons in a RecyclerView. onCreateViewHolder inflates a row and hands it the shared
 * WagonsListener, and onBindViewHolder fills that row from addedWagons by position. The adapter
 * never removes wagons itself. Each row's remove button passes its position and the clicked view
 * to the listener, and the adapter does not change addedWagons.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.features.services.p7001.data.Wagon
import kz.fenvomex.mgov.features.services.p7001.presentation.interfaces.WagonsListener

class RollingStockAddedWagonsAdapter(
    var addedWagons: MutableList<Wagon> = mutableListOf(),
    var wagonsListener: WagonsListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_p7001_added_wagons, parent, false
        )
        return WagonViewHolder(view, wagonsListener)
    }

    override fun getItemCount() = addedWagons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WagonViewHolder).bind(addedWagons[position])
    }

    class WagonViewHolder(
        itemView: View,
        var wagonsListener: WagonsListener
    ) :
        RecyclerView.ViewHolder(itemView) {

        var wagonType =
            itemView.findViewById<TextView>(R.id.view_p7001_added_wagons_type)
        var wagonCategory =
            itemView.findViewById<TextView>(R.id.view_p7001_added_wagons_category)
        var wagonFactoryNumber =
            itemView.findViewById<TextView>(R.id.view_p7001_added_wagons_factory_number)
        var wagonInventory =
            itemView.findViewById<TextView>(R.id.view_p7001_added_wagons_inventory_number)
        var buttonRemove =
            itemView.findViewById<ButtonView>(R.id.view_p7001_added_wagons_remove)

        /**
         * Sets all four texts and a new click listener on every bind, because a recycled holder is
         * rebound to a different wagon and must not keep the old values.
         */
        fun bind(wagon: Wagon) {
            wagonType.text = wagon.rollingStockTypeTitle
            wagonCategory.text = wagon.categoryTitle
            wagonFactoryNumber.text = wagon.factoryNumber
            wagonInventory.text = wagon.inventoryNumber
            buttonRemove.setOnClickListener {
                // adapterPosition is read at click time rather than at bind, so it reflects any
                // moves since binding. It can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                wagonsListener.initiateRemoveWagon(adapterPosition, it)
            }
        }
    }

}
