/*
 * Tells DiffUtil how two consent lists differ, so RecyclerView updates only the rows that changed.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.adapter

import androidx.recyclerview.widget.DiffUtil
import kz.fenvomex.mgov.features.digidocs.presentation.recall_consent.data.Consent

class ConsentDiffUtil(
    private val oldList: MutableList<Consent>,
    private val newList: MutableList<Consent>
) : DiffUtil.Callback() {
    /**
     * Two rows are the same consent when their ids match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    /**
     * Only status is compared, so a change to any other field alone does not rebind the row.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean =
        oldList[oldItemPosition].status == newList[newItemPosition].status
}
