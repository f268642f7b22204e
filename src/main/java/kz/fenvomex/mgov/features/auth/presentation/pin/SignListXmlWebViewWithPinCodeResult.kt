/*
 * Pairs a password captured at construction with the file list it receives, with the password
 * first.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import kz.fenvomex.mgov.features.file_explorer.FileItem

internal class SignListXmlWebViewWithPinCodeResult(
    private val password: String
) : Function1<List<FileItem>, Pair<String, List<FileItem>>> {
    override fun invoke(files: List<FileItem>): Pair<String, List<FileItem>> = Pair(password, files)
}
