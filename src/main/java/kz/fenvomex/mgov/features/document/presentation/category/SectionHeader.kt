/*
 * Entry for a sectioned list: either an item row wrapping a document type, with an empty
 * headerTitle, or a header row whose title is kept in headerTitle as well as passed to the base
 * class.
 */
package kz.fenvomex.mgov.features.document.presentation.category

import com.chad.library.adapter.base.entity.SectionEntity

import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType

class SectionHeader : SectionEntity<ElectronicStorageDocumentType> {
    var headerTitle: String = ""

    constructor(t: ElectronicStorageDocumentType) : super(t) {
        this.headerTitle = ""
    }

    constructor(isHeader: Boolean, header: String) : super(isHeader, header) {
        this.headerTitle = header
    }


    override fun toString(): String {
        return "SectionHeader(headerTitle='$headerTitle')"
    }
}
