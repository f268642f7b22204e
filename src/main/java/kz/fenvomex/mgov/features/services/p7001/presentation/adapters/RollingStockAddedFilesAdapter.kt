/*
 * Shows a list of RollingStockFiles in a RecyclerView. It inflates one row per file and gives
 * every holder the same RollingStockFilesInterface, so rows can report actions back through it.
 * addedFiles is a public mutable list that this adapter never changes, so callers who edit it must
 * notify the adapter themselves.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p7001.data.RollingStockFiles
import kz.fenvomex.mgov.features.services.p7001.presentation.interfaces.RollingStockFilesInterface
import kz.fenvomex.mgov.features.services.p7001.presentation.viewholders.RollingStockAddedFilesViewHolder

class RollingStockAddedFilesAdapter(
    var addedFiles: MutableList<RollingStockFiles> = mutableListOf(),
    var rollingStockFilesInterface: RollingStockFilesInterface
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_p7001_added_files, parent, false
        )
        return RollingStockAddedFilesViewHolder(view, rollingStockFilesInterface)
    }

    override fun getItemCount() = addedFiles.size

    /**
     * The cast relies on onCreateViewHolder always building RollingStockAddedFilesViewHolder,
     * which holds because the adapter has only one view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RollingStockAddedFilesViewHolder).bind(addedFiles[position])
    }
}
