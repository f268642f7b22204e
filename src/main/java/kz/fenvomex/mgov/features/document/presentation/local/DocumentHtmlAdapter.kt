/*
 * Lists ReferenceHtml entries as document rows that show each entry's nameRu. A tap on the row's
 * settings icon sends the item and its current position to the optional click callback. Callers
 * fill or replace the public htmlList and must notify the adapter themselves, because no shown
 * method here does so.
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
import kz.fenvomex.mgov.features.profile.data.model.ReferenceHtml

class DocumentHtmlAdapter(private val recyclerViewItemClickHtml: RecyclerViewItemClick<ReferenceHtml>? = null) : RecyclerView.Adapter<DocumentHtmlAdapter.DocumentsHtmlViewHolder>() {

    var htmlList: MutableList<ReferenceHtml> = mutableListOf()

    /**
     * Inner, so it can read the adapter's list and callback.
     */
    inner class DocumentsHtmlViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(resource: ReferenceHtml) {
            view.apply {
                val tvDocumentTitle = view.findViewById<TextView>(R.id.tvDocumentTitle)
                val ivClose = view.findViewById<ImageView>(R.id.ivDocumentSettings)

                tvDocumentTitle.text = htmlList[adapterPosition].nameRu

                // The position is read at click time, so it matches the row's place then; without
                // a callback, the tap does nothing.
                ivClose.setOnClickListener {
                    recyclerViewItemClickHtml?.onItemClick(adapterPosition, resource)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsHtmlViewHolder {
        return DocumentsHtmlViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_document, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DocumentsHtmlViewHolder, position: Int) {
        // Binds the entry at this position; getItemCount keeps position below htmlList.size.
        holder.bind(htmlList[position])
    }

    override fun getItemCount(): Int {
        return htmlList.size
    }

}
