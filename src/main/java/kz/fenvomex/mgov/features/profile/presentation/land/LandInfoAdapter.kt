/*
 * Shows land object previews as a RecyclerView list, one labelled row per item, and passes a
 * tapped item back through the callback. onCreateViewHolder inflates the shared custom-label row.
 * onBindViewHolder gives the holder the item at that position, and the holder fills the row and
 * attaches the click listener.
 */
package kz.fenvomex.mgov.features.profile.presentation.land

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomViewChevronRight
import kz.fenvomex.mgov.features.profile.data.model.GzkRegion.GzkObjectPreview

/**
 * The list is only read by position here and is never changed.
 */
class LandInfoAdapter(
    private val data: List<GzkObjectPreview>,
    private val onClick: (GzkObjectPreview) -> Unit
) : RecyclerView.Adapter<LandInfoAdapter.LandInfoViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LandInfoViewHolder {
        return LandInfoViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.row_item_custom_label,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: LandInfoViewHolder, position: Int) {
        holder.bindView(
            data = data[position],
        )
    }

    inner class LandInfoViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private lateinit var labelCustomView: LabelCustomViewChevronRight

        fun bindView(
            data: GzkObjectPreview
        ) {
            // The label is looked up on every bind. Setting the listener again on each bind means
            // a recycled row reports the item it currently shows, not the one it showed before.
            labelCustomView = itemView.findViewById(R.id.customLabel)
            labelCustomView.apply {
                // If the address title is null, the value is left blank instead of showing a
                // placeholder.
                valueText = data.address.name.getTitleLang() ?: ""
                titleText = itemView.context.getString(R.string.land_name_title)
            }
            labelCustomView.setOnClickListener { onClick(data) }
        }

    }
}
