/*
 * Code strings that tag each bottom-sheet option and select its action.
 */
package kz.fenvomex.mgov.features.document.presentation.local

internal const val DOCUMENT_ADD: String = "DOCUMENT_ADD"

internal const val DOCUMENT_DELETE: String = "DOCUMENT_DELETE"

internal const val DOCUMENT_OPEN: String = "DOCUMENT_OPEN"
