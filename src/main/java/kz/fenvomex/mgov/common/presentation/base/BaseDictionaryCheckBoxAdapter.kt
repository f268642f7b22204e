/*
 * Lists dictionary items as checkable rows and keeps one row marked as selected by comparing each
 * item's id with currentSelectedId. A click reports the item to onItemClickListener, then stores
 * the item's id and refreshes the previously clicked row so that it rebinds against the new id.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.view.View
import java.io.Serializable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.databinding.BasicDictionaryCheckableItemBinding

class BaseDictionaryCheckBoxAdapter(
    data: List<BaseDictionary>,
    onItemClickListener: OnItemClickListener?,
    var currentSelectedId: Serializable?
) :
    BaseRecycleViewAdapter<BaseDictionary>(data, onItemClickListener) {

    /**
     * Position of the row clicked last. It stays null until the first click.
     */
    var lastSelectedIndex: Int? = null

    @Suppress("UNCHECKED_CAST")
    override fun <K> getItemAtPosition(position: Int): K {
        // Unchecked cast: a K other than BaseDictionary only fails where the caller uses the
        // result.
        return data[position] as K
    }

    override fun <K> initData(k: K, holder: ViewHolder, position: Int) {
        val item = k as BaseDictionary
        val binding = holder.binding as BasicDictionaryCheckableItemBinding

        // A null or non-Int currentSelectedId leaves every row unchecked. Rebinding a row after a
        // click re-derives its checked state from this id.
        item.checked = item.id == currentSelectedId as? Int

        binding.radioButton.isChecked = item.checked

        // The position is captured at bind time.
        binding.radioButton.setOnClickListener {
            // The listener runs before currentSelectedId is updated.
            onItemClickListener?.onItemClick(item, position)

            // Clicking the same row again only reaches the listener.
            if (lastSelectedIndex == null || lastSelectedIndex != position) {
                currentSelectedId = item.id

                if (lastSelectedIndex != null) {
                    // Rebinding recomputes checked from the new id, which unchecks that row.
                    notifyItemChanged(lastSelectedIndex!!)
                }

                lastSelectedIndex = position
            }
        }
    }

    override fun getLayoutIdForType(): Int = R.layout.basic_dictionary_checkable_item
}
