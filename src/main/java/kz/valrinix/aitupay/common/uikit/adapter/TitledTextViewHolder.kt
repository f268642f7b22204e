/*
 * Binds a TitledText item by copying its title and text onto the row's titledTextView. Each bind
 * overwrites both values, so a reused holder shows only the latest item.
 */
package kz.valrinix.aitupay.common.uikit.adapter

import kz.valrinix.aitupay.mapper.common.core.ui.adapter.BaseViewHolder
import kz.valrinix.aitupay.mapper.common.uikit.databinding.ItemTitledTextBinding

internal class TitledTextViewHolder(
    private val binding: ItemTitledTextBinding
) : BaseViewHolder<TitledText>(binding.root) {

    override fun onBind(item: TitledText) {
        binding.titledTextView.apply {
            title = item.title
            text = item.text
        }
    }
}
