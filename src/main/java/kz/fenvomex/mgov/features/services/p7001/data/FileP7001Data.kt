/*
 * Wraps a non-null list of FileP7001 entries under the single property params.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class FileP7001Data (val params: List<FileP7001>)
