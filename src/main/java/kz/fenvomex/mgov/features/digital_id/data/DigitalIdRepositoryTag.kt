/*
 * Declares a file-private log tag matching the repository's inline tag.
 */
package kz.fenvomex.mgov.features.digital_id.data

private const val TAG = "digital_id_repo"
