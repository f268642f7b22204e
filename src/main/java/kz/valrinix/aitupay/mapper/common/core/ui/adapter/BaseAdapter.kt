package kz.valrinix.aitupay.mapper.common.core.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose holders bind one item each; setting [items] redraws the whole list.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
