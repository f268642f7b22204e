/*
 * Shows a flat list of document types in one row layout, with each row displaying the type's name.
 * clearAll empties the list before a reload.
 */
package kz.fenvomex.mgov.features.document.presentation.category

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType

class DocumentCategoryListAdapter :
    BaseQuickAdapter<ElectronicStorageDocumentType, BaseViewHolder>(R.layout.row_item_document_type) {

    override fun convert(helper: BaseViewHolder?, item: ElectronicStorageDocumentType?) {
        helper?.setText(R.id.documentTypeName, item?.name?.getText())
    }

    fun clearAll() {
        // The list is swapped for an empty one in a single replace, so every old row disappears at
        // once.
        replaceData(emptyList())
    }
}
