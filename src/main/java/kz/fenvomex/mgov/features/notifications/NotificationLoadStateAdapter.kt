/*
 * Builds the footer row of a paged list, which shows a progress bar while the next page loads.
 * getStateViewType gives Loading and Error different view types, and onCreateViewHolder inflates
 * the same progress layout for both. bind then shows the bar only for Loading.
 */
package kz.fenvomex.mgov.features.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.ProgressItemBinding

class NotificationLoadStateAdapter(private val retry: () -> Unit)
    : LoadStateAdapter<NotificationLoadStateAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ItemViewHolder {
        return ItemViewHolder.create(parent, retry)
    }

    /**
     * This class keeps LoadStateAdapter's default rule of showing a row only for Loading or Error,
     * so the NotLoading branch is reached only if that rule changes.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return when (loadState) {
            is LoadState.Loading -> PROGRESS
            is LoadState.Error -> ERROR
            is LoadState.NotLoading -> throw IllegalStateException("Not supported")
        }
    }

    class ItemViewHolder(
        private val binding: ProgressItemBinding,
        retry: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val progressBar: ProgressBar = binding.loadStateProgress

        fun bind(loadState: LoadState) {
            // Any state other than Loading, such as Error, sets the bar to GONE, so it takes no
            // space.
            progressBar.visibility = (loadState is LoadState.Loading).let { view ->
                if (view) View.VISIBLE
                else View.GONE
            }
        }

        companion object {
            fun create(parent: ViewGroup, retry: () -> Unit): ItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = inflater.inflate(R.layout.progress_item, parent, false)
                val binding = ProgressItemBinding.bind(view)

                return ItemViewHolder(binding, retry)
            }
        }
    }

    private companion object {
        /**
         * The two view types must stay distinct so that loading rows and error rows are recycled
         * separately.
         */
        const val ERROR = 1
        const val PROGRESS = 0
    }
}
