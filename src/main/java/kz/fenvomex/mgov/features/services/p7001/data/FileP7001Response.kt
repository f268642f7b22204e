/*
 * Pairs an optional file payload with an optional error, and both fields may be null.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class FileP7001Response(
    val data: FileP7001Data?,
    val error : P7001Error?
)
