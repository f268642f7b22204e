/*
 * Holds a section title together with a mutable list of the document types grouped under it.
 */
package kz.fenvomex.mgov.features.document.presentation.category

import kz.fenvomex.mgov.features.document.data.ElectronicStorageDocumentType

data class AlphabetSection(
    val title: String,
    val list: MutableList<ElectronicStorageDocumentType>
)
