/*
 * Shows document types grouped under headers. Header rows use the character header layout and show
 * headerTitle. Item rows use the document type layout and show the name of the wrapped type t.
 */
package kz.fenvomex.mgov.features.document.presentation.category

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R

class DocumentCategorySectionListAdapter :
    BaseSectionQuickAdapter<SectionHeader, BaseViewHolder>(
        R.layout.row_item_document_type,
        R.layout.row_item_header_char,
        emptyList()
    ) {

    override fun convertHead(helper: BaseViewHolder?, item: SectionHeader?) {
        helper?.setText(R.id.tvCharHeader, item?.headerTitle)
    }

    override fun convert(helper: BaseViewHolder?, item: SectionHeader?) {
        helper?.setText(R.id.documentTypeName, item?.t?.name?.getText())
    }

    /**
     * The data is replaced with an empty list, removing headers and items together.
     */
    fun clearAll() {
        replaceData(emptyList())
    }
}
