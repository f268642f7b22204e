package kz.fenvomex.mgov.core.repository.file

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import kz.fenvomex.mgov.core.security.CertificateUtils
import kz.fenvomex.mgov.features.file_explorer.FileItem
import org.apache.commons.io.FileUtils
import timber.log.Timber

/**
 * Stores files under the app's private filesDir. mainRoot is the directory the browser opens when
 * no path is given.
 */
class FileRepositoryImpl @Inject constructor(
    private val context: Context,
    private val mainRoot: String
) : FileRepository {

    companion object {
        private const val P_12 = "p12"
        private const val BUG_REPORT = "bug_report"
        private const val DIGITAL_DOCS = "digital_docs"
        private const val MY_DOCUMENTS = "my_documents"
        private const val TEMP = "temp"
    }

    override fun getP12Directory() = File(context.filesDir.toString() + "/" + P_12)

    override fun getTempDirectory() = File(context.filesDir.toString() + "/" + TEMP)

    override fun getDirFromRoot(path: String?): MutableList<FileItem> {
        // A null or empty path falls back to mainRoot.
        val root = if (path.isNullOrEmpty()) mainRoot else path
        val directories = mutableListOf<FileItem>()
        val files = mutableListOf<FileItem>()

        // The "../" entry is added only below mainRoot, so the top level offers no way up. It
        // carries root's own absolute path and child count.
        if (root != mainRoot) {
            val user = File(root)
            val propFile = user.absolutePath
            val size = user.listFiles()?.size ?: 0
            val lastModified = user.lastModified()

            directories.add(
                FileItem("../", propFile, false, size, lastModified)
            )
        }

        val directory = File(root)
        // listFiles returns null when root is not a readable directory. Then only the "../" entry,
        // if any, is returned.
        val file = directory.listFiles()
        Timber.tag("root_file").d(directory.toString())
        Timber.tag("root_file_path").d(file?.toString() ?: "null")

        file?.let {
            for (item in it) {
                if (item.isDirectory) {
                    directories.add(
                        FileItem(
                            item.name,
                            item.absolutePath,
                            false,
                            item.listFiles()?.size ?: 0,
                            item.lastModified()
                        )
                    )
                } else {
                    files.add(
                        FileItem(
                            item.name,
                            item.absolutePath,
                            false,
                            item.listFiles()?.size ?: 0,
                            item.lastModified()
                        )
                    )
                }
            }
        }

        // Sorted directories (with the parent entry) come first, followed by plain files
        Collections.sort(directories)

        // Plain files keep listFiles order and always follow the sorted directories.
        files.forEach {
            directories.add(it)
        }

        return directories
    }

    @Throws(IOException::class)
    override fun saveFileToInternalStorage(file: File?): Boolean {
        if (file != null) {
            // Only an extension exactly equal to "p12" is relocated. Any other file is ignored,
            // yet the result still reports whether the p12 directory holds something.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())

            if (fileExtension == P_12) {
                val p12Directory = File(context.filesDir, P_12)
                if (!p12Directory.exists()) {
                    p12Directory.mkdirs()
                }

                val fileRelocation = File(p12Directory, file.name)
                if (!fileRelocation.exists()) {
                    fileRelocation.createNewFile()
                }
                // Skips the copy when the file already is the stored one, since copying a file
                // onto itself is not needed.
                if (file != fileRelocation) {
                    FileUtils.copyFile(file, fileRelocation)
                }
            }
        }

        // True when the p12 directory holds any entry, not necessarily this file.
        return isP12ExistInInternalStorage()
    }

    override fun saveCertificatesToInternalStorage(authFile: File, signFile: File): Boolean {
        if (!getP12Directory().exists()) {
            getP12Directory().mkdir()
        }

        copyFileToInternalStorage(getP12Directory(), authFile, signFile)

        // One retry if the directory is still empty after the first copy.
        if (!isP12ExistInInternalStorage()) {
            copyFileToInternalStorage(getP12Directory(), authFile, signFile)
        }

        return isP12ExistInInternalStorage()
    }

    private fun copyFileToInternalStorage(p12Directory: File, source1: File, source2: File) {
        val authCert = File(p12Directory.absolutePath + "/" + source1.name)
        val signCert = File(p12Directory.absolutePath + "/" + source2.name)

        // Every stored entry is wiped unless both sources already are the stored files. Saving a
        // new pair therefore replaces all earlier certificates.
        if (!(authCert == source1 && signCert == source2)) {
            FileUtils.cleanDirectory(p12Directory)
        }

        if (authCert != source1) {
            FileUtils.copyFile(source1, authCert)
        }
        if (signCert != source2) {
            FileUtils.copyFile(source2, signCert)
        }
    }

    override fun saveDocumentsToInternalStorage(file: File, isTemp: Boolean) {
        // Temporary copies go to cacheDir, which the system may clear. Kept copies go to
        // my_documents.
        var myDocumentsDirectory =
            if (isTemp) File(context.cacheDir.absolutePath)
            else File(context.filesDir, MY_DOCUMENTS)

        if (!isTemp && !myDocumentsDirectory.exists()) {
            myDocumentsDirectory.mkdirs()
        }

        // A file with the same name is overwritten.
        val fileRelocation = File(myDocumentsDirectory, file.name)
        if (!fileRelocation.exists()) {
            fileRelocation.createNewFile()
        }
        if (file != fileRelocation) {
            FileUtils.copyFile(file, fileRelocation)
        }
    }

    override fun getFileFromMyDocument(fileName: String) =
        Single.fromCallable<ArrayList<FileItem>?> {
            val nonFileFromMainRoot = context.filesDir.listFiles()
                ?.filter { !it.isFile }
            val firstMyDocumentResult = nonFileFromMainRoot?.filter {
                it.name == MY_DOCUMENTS && !it.equals("../")
            }

            var myDocument: ArrayList<FileItem>? = null

            if (!firstMyDocumentResult.isNullOrEmpty())
                myDocument = getDirFromRoot(
                    firstMyDocumentResult.first().absolutePath
                ) as ArrayList<FileItem>

            myDocument
        }.map<File> { files -> files.first { it.file.name == fileName }.file }

    override fun getMyDocumentsFile(): Single<List<FileItem>> =
        Single.fromCallable {
            val nonFileFromMainRoot = context.filesDir.listFiles()
                ?.filter { !it.isFile }
            val firstMyDocumentResult = nonFileFromMainRoot?.filter {
                it.name == MY_DOCUMENTS
            }

            if (!firstMyDocumentResult.isNullOrEmpty())
                getDirFromRoot(
                    firstMyDocumentResult.first().absolutePath
                ) as ArrayList<FileItem>
            else
                emptyList()
        }

    override fun deleteMyDocument(fileName: String): Single<Boolean> =
        getFileFromMyDocument(fileName).map {
            FileUtils.forceDelete(it)
            // forceDelete throws rather than returning when deletion fails, so success emits
            // false.
            it.exists()
        }

    override fun getP12Files() =
        Single.fromCallable {
            val nonFileFromMainRoot = context.filesDir.listFiles()
                ?.filter { !it.isFile }
            val firstP12Result = nonFileFromMainRoot?.filter { it.name == P_12 }
            val p12Files: MutableList<FileItem> =
                if (!firstP12Result.isNullOrEmpty()) getDirFromRoot(firstP12Result.first().absolutePath)
                else mutableListOf()
            // Keeps names ending in "p12", which drops the "../" entry and any other files.
            p12Files.filter { it.name.endsWith(P_12) }
        }

    override fun removeAllNotP12InternalFolder() {
        context.filesDir.listFiles()?.forEach {
            // Deletes everything in filesDir except the p12 directory, including my_documents and
            // temp.
            if (!(it.isDirectory && it.name == P_12)) {
                it.deleteRecursively()
            }
        }
    }

    override fun isP12ExistInInternalStorage(): Boolean {
        return if (getP12Directory().exists())
            !getP12Directory().listFiles().isNullOrEmpty()
        else
            false
    }

    override fun getFileForAuth(password: String): File =
        getP12Files().map {
            // Opens every p12 file with the password. first() throws NoSuchElementException when
            // none fits, and blockingGet rethrows it on the calling thread.
            it.filter { p12 ->
                val cert = CertificateUtils.getCertificateResponse(p12.filePath, password).certificate
                cert?.isValidForAuthenticating == true
            }.first().file
        }.blockingGet()

    override fun getFileForSign(password: String): File =
        getP12Files().map {
            it.filter { p12 ->
                val cert = CertificateUtils.getCertificateResponse(p12.filePath, password).certificate
                cert?.isValidForSigning == true
            }.first().file
        }.blockingGet()

    override fun removeDocsFolder() {
        // deleteRecursively quietly returns false when the folder is absent.
        File("${context.filesDir}/$DIGITAL_DOCS").deleteRecursively()
    }

    override fun removeBugReportDocsFolder() {
        File("${context.filesDir}/$BUG_REPORT").deleteRecursively()
    }
}
