/*
 * String constants used as Meta names that mark payload entries.
 */
package kz.fenvomex.mgov.features.notifications.data

object DocumentType {
    const val TYPE_DOC = "Document"
    const val TYPE_XML = "Xml"
}
