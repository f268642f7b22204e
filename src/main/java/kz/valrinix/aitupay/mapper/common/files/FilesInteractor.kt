package kz.valrinix.aitupay.mapper.common.files

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor to read and write files in the app's internal cache and share files externally.
 */
class FilesInteractor(
    private val context: Context,
    private val contentResolver: ContentResolver,
) {
    private val cacheDir = context.cacheDir
    private val sharedDir = File(cacheDir, "shared")

    /**
     * Writes the provided [data] into a file named [fileName] inside [dirName]
     */
    suspend fun writeFile(dirName: String, fileName: String, data: ByteArray): File {
        return withContext(Dispatchers.IO) {
            val dir = File(cacheDir, dirName)
            val file = File(dir, fileName)
            // Checked before mkdirs, so a name that escapes the cache throws
            // IllegalArgumentException without creating any directory.
            require(isWithinCache(dir, allowBase = true) && isWithinCache(file, allowBase = false)) {
                "File must be located inside the cache directory"
            }
            dir.mkdirs()

            file.writeBytes(data)

            file
        }
    }

    /**
     * Writes the provided [writeData] into a file named [fileName] inside [dirName]
     */
    suspend fun writeFile(dirName: String, fileName: String, writeData: suspend OutputStream.() -> Unit): File {
        return withContext(Dispatchers.IO) {
            val dir = File(cacheDir, dirName)
            val file = File(dir, fileName)
            require(isWithinCache(dir, allowBase = true) && isWithinCache(file, allowBase = false)) {
                "File must be located inside the cache directory"
            }
            dir.mkdirs()

            FileOutputStream(file).use {
                writeData(it)
            }

            file
        }
    }

    /**
     * Reads a file from cache into bytes
     * @param folderName the name of the folder in which the file is contained
     * @param fileName the name of the file to be read
     * @param limitFileSize whether the file has a size limit or not
     */
    suspend fun readFile(folderName: String, fileName: String, limitFileSize: Boolean = true): FileReadResult {
        return withContext(Dispatchers.IO) {
            val folder = File(cacheDir, folderName)
            val file = File(folder, fileName)

            when {
                // A path escaping the cache is reported as a missing file rather than thrown.
                !isWithinCache(folder, allowBase = true) || !isWithinCache(file, allowBase = false) -> FileReadResult.NoSuchFile
                !file.exists() -> FileReadResult.NoSuchFile
                // Size is checked before reading, so an oversized file is never loaded into
                // memory.
                !limitFileSize || file.length() <= FILE_SIZE_LIMIT_BYTES -> FileReadResult.Success(file.readBytes())
                else -> FileReadResult.TooLarge
            }
        }
    }

    /**
     * Shares the provided [data] as file named [fileName]
     */
    suspend fun shareAsFile(fileName: String, data: ByteArray) {
        // Shared files stay in "shared" until cleanUpShared runs; reusing a name overwrites the
        // earlier file.
        val file = writeFile(sharedDir.name, fileName, data)

        startShareActivity(file)
    }

    /**
     * Shares the provided [writeDataToShare] as file named [fileName]
     */
    suspend fun shareAsFile(fileName: String, writeDataToShare: suspend OutputStream.() -> Unit) {
        val file = writeFile(sharedDir.name, fileName, writeDataToShare)

        startShareActivity(file)
    }

    /**
     * Deletes the [sharedDir] contents from the cache directory
     */
    suspend fun cleanUpShared(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedDir.deleteRecursively()
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The appended separator stops a
     * sibling such as "cache2" from passing as inside "cache". Only a directory may equal the
     * cache root itself.
     */
    private fun isWithinCache(target: File, allowBase: Boolean): Boolean {
        val basePath = cacheDir.canonicalPath
        val targetPath = target.canonicalPath
        return (allowBase && targetPath == basePath) || targetPath.startsWith(basePath + File.separator)
    }

    private fun startShareActivity(file: File) {
        val authority = context.packageName + ".mapper.fileprovider"
        // Throws IllegalArgumentException if the file is not under a path configured for this
        // authority.
        val uriForFile = FileProvider.getUriForFile(context, authority, file)

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uriForFile)
            type = contentResolver.getType(uriForFile)
            // Lets the receiving app read the content URI without any storage permission.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        val shareIntent = Intent.createChooser(intent, context.getString(R.string.qr_share))
        // Required when the context is not an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(shareIntent)
    }

    companion object {
        /**
         * Decimal units: 128,000,000 bytes, which still fits in an Int.
         */
        private const val FILE_SIZE_LIMIT_BYTES = 128 * 1000 * 1000
    }
}
