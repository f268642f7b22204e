/*
 * Pairs the password given at construction with each incoming list of file items, password first,
 * list unchanged.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.file_explorer.FileItem

class CheckPinCodeOrFingerPrintResult(
    private val password: String
) : Function1<List<FileItem>, Pair<String, List<FileItem>>> {
    override fun invoke(result: List<FileItem>): Pair<String, List<FileItem>> {
        return password to result
    }
}
