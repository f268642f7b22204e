/*
 * Shows a list of Action entries in a RecyclerView, with one row layout per Action kind.
 * setActions copies the entries into the adapter's own list and redraws every row. getItemViewType
 * maps each entry to its layout id, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the entry to the holder of that kind. Each holder fills the text, sets
 * icons or a start padding, and sends a row click to onActionClickListener.
 */
package kz.valrinix.aitupay.common.uikit.actions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.valrinix.aitupay.mapper.common.core.ui.util.dip
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.ItemNormalActionBottomSheetBinding
import kz.valrinix.aitupay.mapper.common.uikit.databinding.ItemSecondaryActionBottomSheetBinding

/**
 * Start padding for Secondary rows, passed through dip before it is applied.
 */
private const val SECONDARY_ACTION_PADDING_START = 56

class ActionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when a row is bound, not when it is clicked, so a later change reaches only rows bound
     * afterwards.
     */
    var onActionClickListener: ((Action) -> Unit)? = null
    private val actions = mutableListOf<Action>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any id that getItemViewType does not return throws IllegalStateException.
        return when (viewType) {
            R.layout.item_normal_action_bottom_sheet -> {
                val binding = ItemNormalActionBottomSheetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ActionViewHolder(binding = binding)
            }
            R.layout.item_secondary_action_bottom_sheet -> {
                val binding = ItemSecondaryActionBottomSheetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SecondaryActionViewHolder(binding = binding)
            }
            else -> error("Unknown viewType = $viewType")
        }
    }

    // Layout resource ids serve as view types
    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed class, so a new Action kind fails to compile until it gets a
        // layout here.
        return when (actions[position]) {
            is Action.Normal -> R.layout.item_normal_action_bottom_sheet
            is Action.Secondary -> R.layout.item_secondary_action_bottom_sheet
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val action = actions[position]
        // The casts hold because getItemViewType chose the holder type from this same entry.
        if (action is Action.Normal) {
            (holder as ActionViewHolder).bind(action, onActionClickListener)
        } else if (action is Action.Secondary) {
            (holder as SecondaryActionViewHolder).bind(action, onActionClickListener)
        }
    }

    override fun getItemCount() = actions.size

    fun setActions(actions: List<Action>) {
        // Clearing then copying means later edits to the caller's list do not reach the adapter;
        // an empty list leaves no rows.
        this.actions.clear()
        this.actions.addAll(actions)
        notifyDataSetChanged()
    }

    private class ActionViewHolder(
        private val binding: ItemNormalActionBottomSheetBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The parameter is narrower than onActionClickListener's type, which still fits because
         * function parameter types are contravariant.
         */
        fun bind(action: Action.Normal, onActionClickListener: ((Action.Normal) -> Unit)?) {
            action.text.applyTo(binding.textView)
            binding.textView.setDrawables(action.startIcon, action.endIcon)
            itemView.setOnClickListener {
                onActionClickListener?.invoke(action)
            }
        }
    }

    private class SecondaryActionViewHolder(
        private val binding: ItemSecondaryActionBottomSheetBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(action: Action.Secondary, onActionClickListener: ((Action) -> Unit)?) {
            action.text.applyTo(binding.textView)
            // Only the start padding changes; top, end and bottom keep the view's current values.
            binding.textView.setPaddingRelative(
                binding.textView.dip(SECONDARY_ACTION_PADDING_START),
                binding.textView.paddingTop,
                binding.textView.paddingEnd,
                binding.textView.paddingBottom
            )
            itemView.setOnClickListener {
                onActionClickListener?.invoke(action)
            }
        }
    }
}
