/*
 * Response holder pairing a nullable FileP1818Data with a nullable P1818Error.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class FileP1818Response(
        val data: FileP1818Data?,
        val error: P1818Error?
)
