/*
 * Shows a bug report's attached files as a RecyclerView list and edits that list in place. Each
 * row shows a file name. Tapping change passes the row position and file to onFileClick. Delete
 * removes the row from the list before passing the file to onFileDelete. The caller's mutable list
 * is changed directly, so the caller and the adapter share one list.
 */
package kz.fenvomex.mgov.features.profile.presentation.bug_report.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kz.fenvomex.mgov.databinding.BugReportFileBinding
import kz.fenvomex.mgov.features.profile.presentation.bug_report.data.models.BugReportFile

class BugReportFilesAdapter(
    private val list: MutableList<BugReportFile>,
    private val onFileClick: (Int, File) -> Unit,
    private val onFileDelete: (File) -> Unit
) :
    RecyclerView.Adapter<BugReportFilesAdapter.BugReportFilesViewHolder>() {

    inner class BugReportFilesViewHolder(private val binding: BugReportFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bugReportFile: BugReportFile) {
            with(binding) {
                choosedFileName.setText(bugReportFile.fileName)
                btnChangeDocument.setOnClickListener {
                    onFileClick.invoke(layoutPosition, bugReportFile.file)
                }
                deleteFile.setOnClickListener {
                    // The index is read at click time from layoutPosition, so it accounts for rows
                    // shifted by earlier deletes; the full refresh then rebinds the remaining
                    // rows.
                    list.removeAt(layoutPosition)
                    onFileDelete.invoke(bugReportFile.file)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BugReportFilesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BugReportFileBinding.inflate(layoutInflater, parent, false)
        return BugReportFilesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BugReportFilesViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addFile(bugReportFile: BugReportFile) {
        list.add(bugReportFile)
        notifyDataSetChanged()
    }

    /**
     * A null file leaves the entry unchanged but still redraws that row. The position must be
     * within the list, or the assignment throws.
     */
    fun replaceItem(newBugReportFile: BugReportFile?, position: Int) {
        newBugReportFile?.let {
            list[position] = it
        }
        this.notifyItemChanged(position)
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }
}
