/*
 * Renders a fixed list of Auto items as label rows and reports taps back to its caller. The list
 * is passed in once at construction and there is no method to change it, so new data needs a new
 * adapter. Each row's view holder reads the outer adapter's callback.
 */
package kz.fenvomex.mgov.features.profile.presentation.auto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomViewChevronRight
import kz.fenvomex.mgov.features.profile.data.model.Auto

class CarsInfoAdapter(
    private val data: List<Auto>,
    private val onClick: (Auto) -> Unit
) : RecyclerView.Adapter<CarsInfoAdapter.CarInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarsInfoAdapter.CarInfoViewHolder {
        return CarInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_item_custom_label,
                parent,
                false
            )
        )
    }

    /**
     * An empty list produces no rows.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CarsInfoAdapter.CarInfoViewHolder, position: Int) {
        holder.bindView(data[position])
    }

    /**
     * It is declared inner so the holder can call the adapter's onClick.
     */
    inner class CarInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var labelCustomView: LabelCustomViewChevronRight

        /**
         * The view lookup and click listener are redone on every bind, so a recycled row always
         * reports the item it currently shows.
         */
        fun bindView(data: Auto) {
            labelCustomView = itemView.findViewById(R.id.customLabel)
            // A null model or number is shown as empty text rather than "null".
            labelCustomView.valueText = data.model ?: ""
            labelCustomView.titleText = data.number ?: ""
            labelCustomView.setOnClickListener {
                onClick(data)
            }
        }
    }

}
