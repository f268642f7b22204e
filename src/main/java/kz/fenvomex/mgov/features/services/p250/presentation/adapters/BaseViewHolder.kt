/*
 * Declares a generic view holder whose subclasses fill their row from one typed item.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
