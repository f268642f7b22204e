/*
 * Base class for RecyclerView adapters over a read-only list. Its structure matches the mutable
 * adapter. Because data is List<out K>, a list of any subtype of K can be passed in. The whole
 * list is swapped by assigning data, and the caller must then notify the adapter, as the
 * dictionary dialog does. Subclasses supply the layout, the item lookup and per-row setup, and
 * they decide when to call the stored click listener.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class BaseRecycleViewAdapter<K>(var data: List<out K>,
                                         val onItemClickListener: OnItemClickListener?)
            : RecyclerView.Adapter<BaseRecycleViewAdapter.ViewHolder>() {

        /**
         * Overwritten on each onCreateViewHolder, so it points only at the row created last, not
         * at any particular bound row.
         */
        lateinit var binding: ViewDataBinding

        interface OnItemClickListener {
                fun <T> onItemClick(item: T, position: Int)
        }

        @LayoutRes
        abstract fun getLayoutIdForType() : Int

        abstract fun <K>getItemAtPosition (position: Int) : K

        abstract fun <K>initData(item: K, holder: ViewHolder, position: Int)

        /**
         * Each row's binding is inflated with the parent for layout params but not attached.
         * RecyclerView attaches it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), getLayoutIdForType(), parent, false)

                return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // initData runs before bind, so a subclass's row setup happens before the item is
                // applied. The item is looked up twice, and both lookups must agree.
                initData(getItemAtPosition<Any?>(position), holder, position)
                holder.bind(getItemAtPosition<Any?>(position))
        }

        override fun getItemCount(): Int {
                // Reads the current data, so it reflects a newly assigned list only after the
                // adapter is notified.
                return data.size
        }

        class ViewHolder(val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root) {

                fun <K> bind(item: K) {
                        binding.setVariable(1, item)
                        binding.executePendingBindings()
                }
        }

}
