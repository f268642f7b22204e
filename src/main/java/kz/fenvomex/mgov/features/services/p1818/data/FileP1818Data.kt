/*
 * Wraps a non-null list of FileP1818 params.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class FileP1818Data(
    val params: List<FileP1818>
)
