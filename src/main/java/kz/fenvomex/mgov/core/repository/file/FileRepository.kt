/*
 * Declares storage operations for user documents, temporary files and the P12 certificate files
 * used for signing and authentication. Listing, lookup and document deletion return RxJava
 * Singles, while the other operations return their results directly.
 */
package kz.fenvomex.mgov.core.repository.file

import io.reactivex.Single
import java.io.File
import java.io.IOException
import kz.fenvomex.mgov.features.file_explorer.FileItem

interface FileRepository {
    fun getFileFromMyDocument(fileName:String): Single<File>
    fun getTempDirectory(): File
    @Throws(IOException::class)
    fun saveFileToInternalStorage(file: File?): Boolean
    fun deleteMyDocument(fileName: String):Single<Boolean>
    fun getMyDocumentsFile(): Single<List<FileItem>>
    fun saveCertificatesToInternalStorage(authFile: File, signFile: File): Boolean
    fun isP12ExistInInternalStorage(): Boolean
    fun saveDocumentsToInternalStorage(file: File, isTemp: Boolean)
    fun getP12Directory(): File
    fun getDirFromRoot(rootPath: String?): List<FileItem>
    fun removeDocsFolder()
    fun getP12Files(): Single<List<FileItem>>
    fun removeAllNotP12InternalFolder()
    fun getFileForSign(password: String): File
    fun getFileForAuth(password: String): File
    fun removeBugReportDocsFolder()
}
