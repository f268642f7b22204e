/*
 * A RecyclerView adapter that shows a fixed list of TitleTextUI items, one item_label_custom_view
 * row per item. Each row puts the item's title and text into the row's LabelCustomView. The row
 * count always equals the size of the list.
 */
package kz.fenvomex.mgov.features.profile.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView

class DescriptionTextAdapter(
    private val data: List<TitleTextUI>,
    ) : RecyclerView.Adapter<DescriptionTextAdapter.DescriptionTextViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionTextViewHolder {
        return DescriptionTextViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_label_custom_view,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DescriptionTextViewHolder, position: Int) {
        holder.bindView(data[position])
    }

    inner class DescriptionTextViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * It is looked up again on every bind rather than once when the holder is created. Only
         * bindView assigns and uses it.
         */
        private lateinit var labelCustomView: LabelCustomView

        fun bindView(data: TitleTextUI) {
            labelCustomView = itemView.findViewById(R.id.customView)
            // Any text is turned into a String, and a null value shows as empty.
            labelCustomView.valueText = data.text?.toString() ?: ""
            // The title is set after the value. Neither depends on the other within this method.
            labelCustomView.titleText = data.title
        }
    }

}
