/*
 * Binds one attached-file row, showing a one-based number and the file name, and forwards remove
 * clicks to the supplied interface together with the row's position.
 */
package kz.fenvomex.mgov.features.services.p7001.presentation.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.services.p7001.data.RollingStockFiles
import kz.fenvomex.mgov.features.services.p7001.presentation.interfaces.RollingStockFilesInterface

class RollingStockAddedFilesViewHolder(
    itemView: View,
    var rollingStockFilesInterface: RollingStockFilesInterface
): RecyclerView.ViewHolder(itemView) {
    var fileCount = itemView.findViewById<TextView>(R.id.view_p7001_added_files_count)
    var fileName = itemView.findViewById<TextView>(R.id.view_p7001_added_files_name)
    var fileRemove = itemView.findViewById<Button>(R.id.view_p7001_added_files_remove)

    fun bind(file: RollingStockFiles) {
        // Numbering follows the row's adapter position, so position 0 shows "1".
        fileCount.text = (this.adapterPosition + 1).toString()
        fileName.text = file.name

        fileRemove.setOnClickListener{
            // The position is read at click time rather than at bind time, so it matches the row's
            // current place after other rows are removed; it is NO_POSITION (-1) if the row is no
            // longer bound.
            rollingStockFilesInterface.initiateRemove(it, this.adapterPosition)
        }
    }
}
