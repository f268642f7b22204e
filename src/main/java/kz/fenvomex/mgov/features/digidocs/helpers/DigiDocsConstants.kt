/*
 * Keeps the digital-documents string keys in one object, so code that stores a value and code that
 * reads it use the same spelling.
 */
package kz.fenvomex.mgov.features.digidocs.helpers

object DigiDocsConstants {
    const val USER_DOCUMENTS = "user_documents"
    const val FAMILY_DOCUMENTS = "family_documents"
    const val DOCUMENT_CODE = "document_code"
    const val DOCUMENT_TYPE = "document_type"
    const val DOCUMENT_PATH = "document_path"
    /**
     * This value keeps "URI" in upper case, so a lookup by the literal must match that case.
     */
    const val DOCUMENT_URI = "document_URI"
    const val DOCUMENT_URL = "document_url"
    const val DOCUMENT_TITLE = "document_title"
    const val DOC_OWNER_IIN = "doc_owner_iin"
    const val DOC_TYPE_ID = "doc_type_id"
    const val OTHER_DOC = "other_doc"
    const val DOC_HELP_URL = "doc_help_url"
}
