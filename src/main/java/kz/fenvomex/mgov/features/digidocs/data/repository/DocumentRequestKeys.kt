/*
 * Holds file-private key names for a document's code and number.
 */
package kz.fenvomex.mgov.features.digidocs.data.repository

private const val DOCUMENT_CODE_KEY = "code"

private const val DOCUMENT_NUMBER_KEY = "number"
