/*
 * Shows FileItem names, each row carrying a settings icon that reports the row's item and position
 * to the optional click callback. The fragment fills it with addAll, which replaces the whole
 * contents, and trims it with removeItem after a delete succeeds.
 */
package kz.fenvomex.mgov.features.document.presentation.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.file_explorer.FileItem

/**
 * With no callback, taps on the settings icon do nothing.
 */
class InternalDocumentAdapter(
    private val list: ArrayList<FileItem> = ArrayList(),
    private val recyclerViewItemClick: RecyclerViewItemClick<FileItem>? = null
) :
    RecyclerView.Adapter<InternalDocumentAdapter.DocumentViewHolder>() {

    inner class DocumentViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(fileItem: FileItem?) {
            val tvDocumentTitle = view.findViewById<TextView>(R.id.tvDocumentTitle)
            val ivDocumentSettings = view.findViewById<ImageView>(R.id.ivDocumentSettings)
            tvDocumentTitle.text = fileItem?.name
            // adapterPosition is read at tap time, not at bind time, so it reflects shifts caused
            // by earlier removals.
            ivDocumentSettings.setOnClickListener {
                fileItem?.let { it1 ->
                    recyclerViewItemClick?.onItemClick(
                        adapterPosition,
                        it1
                    )
                }
            }
        }

    }

    /**
     * The list is cleared first, so passing an empty list empties the view, and repeated calls
     * never duplicate rows.
     */
    fun addAll (items : List<FileItem>){
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Matching uses FileItem equality; an item not in the list is ignored, and with duplicates
     * only the first match is removed.
     */
    fun removeItem (fileItem: FileItem){
        if (list.contains(fileItem)){
            // The index is taken before removal so the notification names the row's old position,
            // e.g. removing the item at index 2 of 5 notifies 2.
            val index = list.indexOf(fileItem)
            list.remove(element = fileItem)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_document, parent, false)
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(list[position])
    }

}
