/*
 * Binds each DocumentRecord row to its name and reports taps on the row's settings icon to the
 * list fragment as child clicks. addAll replaces the backing data instead of appending, and
 * clearAll empties it; both then redraw the whole list.
 */
package kz.fenvomex.mgov.features.document.presentation.remote

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.document.data.DocumentRecord

class RemoteDocumentsAdapter : BaseQuickAdapter<DocumentRecord, BaseViewHolder>(
    R.layout.row_item_document) {

    override fun convert(helper: BaseViewHolder?, document: DocumentRecord?) {
        helper?.itemView?.apply {
            findViewById<TextView>(R.id.tvDocumentTitle).text = document?.documentName
            findViewById<View>(R.id.ivDocumentSettings)
        }
        // Registering the icon here is what lets the fragment's setOnItemChildClickListener
        // receive taps on it.
        helper?.addOnClickListener(R.id.ivDocumentSettings)
    }

    fun removeItem(item: DocumentRecord) {
        // Matching uses DocumentRecord equality, and a record that is not in the list is ignored.
        if (data.contains(item)) {
            remove(data.indexOf(item))
        }
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    fun addAll(list: List<DocumentRecord>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }
}
