/*
 * Fills a RecyclerView with one clickable row per Tenant and reports taps through
 * ClickResidenceListener. onCreateViewHolder inflates a custom-label row. onBindViewHolder passes
 * the tenant at that position to the holder, which fills the label and sets the click handler.
 */
package kz.fenvomex.mgov.features.profile.presentation.property

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomViewChevronRight
import kz.fenvomex.mgov.core.extensions.formattedDateDateOnly
import kz.fenvomex.mgov.features.profile.data.model.Tenant

class ResidenceInfoAdapter(private val data: List<Tenant>, val listenerClick: ClickResidenceListener) : RecyclerView.Adapter<ResidenceInfoAdapter.LandInfoViewHolder>() {

    /**
     * Declared inner so the row's click handler can reach the adapter's listenerClick.
     */
    inner class LandInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var labelCustomView: LabelCustomViewChevronRight

        fun bindView(data: Tenant){
            // The view is looked up and the click listener replaced on every bind. A recycled row
            // therefore always reports the tenant it shows now, not one from an earlier position.
            labelCustomView = itemView.findViewById(R.id.customLabel)
            labelCustomView.valueText = data.fio ?: ""
            // A missing begin date leaves the title empty rather than failing.
            labelCustomView.titleText = data.addressBeginDate?.formattedDateDateOnly().orEmpty()
            labelCustomView.setOnClickListener { listenerClick.clickResidence(data) }
        }

    }

    interface ClickResidenceListener{
        fun clickResidence(residence: Tenant)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidenceInfoAdapter.LandInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_custom_label, parent, false)
        return LandInfoViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ResidenceInfoAdapter.LandInfoViewHolder, position: Int) = holder.bindView(data[position])

}
