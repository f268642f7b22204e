/*
 * Creates a TitledTextViewHolder for each row by inflating ItemTitledTextBinding without attaching
 * it to the parent. viewType is ignored, so every row uses this one layout, and binding item data
 * is left to the holder.
 */
package kz.valrinix.aitupay.common.uikit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.valrinix.aitupay.mapper.common.core.ui.adapter.BaseAdapter
import kz.valrinix.aitupay.mapper.common.core.ui.adapter.BaseViewHolder
import kz.valrinix.aitupay.mapper.common.uikit.databinding.ItemTitledTextBinding

class TitledTextAdapter : BaseAdapter<TitledText>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TitledText> {
        val binding = ItemTitledTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitledTextViewHolder(binding)
    }
}
