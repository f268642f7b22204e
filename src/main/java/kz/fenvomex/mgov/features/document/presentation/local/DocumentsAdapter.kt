/*
 * Shows Resource items as rows, each with a title and a settings icon. Tapping the icon forwards
 * the row position and its Resource to the optional click callback. addAll replaces the whole list
 * and redraws every row.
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
import kz.fenvomex.mgov.features.request_history.data.Resource

class DocumentsAdapter(
    private val recyclerViewItemClick: RecyclerViewItemClick<Resource>? = null
) : RecyclerView.Adapter<DocumentsAdapter.DocumentsViewHolder>() {

    /**
     * Public and mutable, so any change made outside addAll needs a notify call to keep the rows
     * in step.
     */
    var resourcesList: ArrayList<Resource> = arrayListOf()

    inner class DocumentsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(resource: Resource) {
            val tvDocumentTitle = view.findViewById<TextView>(R.id.tvDocumentTitle)
            val ivDocumentSettings = view.findViewById<ImageView>(R.id.ivDocumentSettings)

            // A null resourceName leaves the title empty, because setting null text shows nothing.
            tvDocumentTitle.text = resourcesList[adapterPosition].resourceName?.ruText

            // The listener is set again on every bind, so a recycled row never reports the
            // previous item.
            ivDocumentSettings.setOnClickListener {
                // adapterPosition is read when the click happens, but the resource is the one
                // captured at bind time.
                recyclerViewItemClick?.onItemClick(adapterPosition, resource)
            }
        }

    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        val view = inflater.inflate(R.layout.row_item_document, parent, false)
        return DocumentsViewHolder(view)
    }

    override
    fun getItemCount(): Int = resourcesList.size

    override
    fun onBindViewHolder(holder: DocumentsViewHolder, position: Int) {
        holder.bind(resourcesList[position])
    }

    fun addAll(items: List<Resource>) {
        // Clearing first makes this a full replacement rather than an append.
        resourcesList.clear()
        resourcesList.addAll(items)
        notifyDataSetChanged()
    }
}
