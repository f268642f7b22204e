/*
 * Base class for RecyclerView adapters that hold a mutable list. Subclasses supply the row layout,
 * the item at a position and any per-row setup. Each bind calls initData first, then stores the
 * item in the row's binding and applies it at once. The item count is the list size. The base
 * class keeps the click listener for subclasses but never calls it.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
abstract class BaseMutableRecycleViewAdapter<K>(var data: MutableList<K>,
                                                val onItemClickListener: OnItemClickListener?)
    : RecyclerView.Adapter<BaseMutableRecycleViewAdapter.ViewHolder>() {

    /**
     * Holds only the binding inflated most recently, and each onCreateViewHolder overwrites it.
     */
    lateinit var binding: ViewDataBinding

    interface OnItemClickListener {
        fun <T>onItemClick(item: T, position: Int)
    }

    @LayoutRes
    abstract fun getLayoutIdForType() : Int

    /**
     * May return null, and that null goes to both initData and the row binding.
     */
    abstract fun <K>getItemAtPosition (position: Int) : K?

    abstract fun <K>initData(item: K, holder: ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), getLayoutIdForType(), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemAtPosition is called twice for each bind, so it must return the same item both
        // times.
        initData(getItemAtPosition<Any?>(position), holder, position)
        holder.bind(getItemAtPosition<Any?>(position))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ViewDataBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun <K>bind(item: K) {
            binding.setVariable(1, item)
            // Applies the new item immediately, so a recycled row does not briefly show the
            // previous item's values.
            binding.executePendingBindings()
        }
    }
}
