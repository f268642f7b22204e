/*
 * Row holder that BaseAdapter binds, through onBind, to the item at its position.
 */
package kz.valrinix.aitupay.mapper.common.core.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(item: T)
}
