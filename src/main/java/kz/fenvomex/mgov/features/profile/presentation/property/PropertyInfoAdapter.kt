/*
 * Shows a list of Realty items as clickable rows. Each row uses the cadastral number as its title
 * and the address as its value. A tap passes the row's Realty, together with the queue flag fixed
 * for the whole adapter, to InfoPropertyListener.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomViewChevronRight
import kz.fenvomex.mgov.features.profile.data.model.Realty

class PropertyInfoAdapter(
    private val data: List<Realty>,
    val listenerClick: InfoPropertyListener,
    val isQueueProperty: Boolean = false
) :
    RecyclerView.Adapter<PropertyInfoAdapter.LandInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandInfoViewHolder {
        return LandInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_item_custom_label, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LandInfoViewHolder, position: Int) {
        holder.bindView(data[position])
    }

    inner class LandInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var labelCustomView: LabelCustomViewChevronRight
        fun bindView(data: Realty) {
            // The label is looked up again on every bind rather than once when the holder is
            // created.
            labelCustomView = itemView.findViewById(R.id.customLabel)
            labelCustomView.valueText = data.address?.getText() ?: ""
            labelCustomView.titleText = data.cadastralNumber ?: ""
            // A recycled holder replaces its listener, so clicks always report the item bound most
            // recently.
            labelCustomView.setOnClickListener { listenerClick.click(data, isQueueProperty) }
        }
    }

    interface InfoPropertyListener {
        fun click(propertyDetail: Realty, isQueueProperty: Boolean)
    }
}
