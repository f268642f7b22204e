/*
 * Stores and reads files under the app's private files directory: text as UTF-8, one avatar bitmap
 * as PNG, and copies of two certificate files. Writers go through createFileInDir, which creates
 * the subdirectory and an empty file before anything is written. Readers build the path directly
 * and return null when the file is absent. The avatar save and read methods and getAvatarPath all
 * use the same fixed path, avatar/avatar.png.
 */
package kz.fenvomex.mgov.core.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.apache.commons.io.FileUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class AppFileUtils(
    val context: Context
) {
    fun saveStringToFile(dirname: String, filename: String, data: String) {
        FileUtils.writeStringToFile(createFileInDir(dirname, filename), data, Charsets.UTF_8)
    }

    fun getStringFileDataByName(dirname: String, filename: String): String? {
        // No directory is created here, so a missing directory or file gives null rather than an
        // error.
        val file = File("${context.filesDir}/$dirname/$filename")
        return if (file.exists()) FileUtils.readFileToString(file, Charsets.UTF_8) else null
    }

    fun deleteFile(dirname: String, filename: String): Boolean {
        val file = File("${context.filesDir}/$dirname/$filename")
        // Returns false when the file does not exist or could not be deleted.
        return file.delete()
    }

    fun saveAvatarImage(bitmap: Bitmap) {
        val myPath = createFileInDir("avatar", "avatar.png")
        val fos = FileOutputStream(myPath)
        val bos = BufferedOutputStream(fos)
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        // Closing the buffered stream flushes its buffer and closes fos as well; without it the
        // PNG may be left incomplete on disk.
        bos.close()
    }

    fun getAvatarImage(): Bitmap? {
        val avatarFile = File("${context.filesDir}/avatar/avatar.png")
        var avatar: Bitmap? = null
        if (avatarFile.exists()){
            // decodeFile returns null for a file it cannot decode, so this method can give null
            // even when the file exists.
            avatar = BitmapFactory.decodeFile(avatarFile.absolutePath, BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            })
        }
        return avatar
    }

    fun getAvatarPath(): String{
        return "${context.filesDir}/avatar/avatar.png"
    }

    fun saveCertificates(authCertificateFile: File, signCertificateFile: File) {
        val certificatesDir = File("${context.filesDir}/certificates")
        if (!certificatesDir.exists()){
            // mkdir creates only this last level, which works because filesDir already exists.
            certificatesDir.mkdir()
        }
        val authCertFileName = authCertificateFile.name
        val signCertFileName = signCertificateFile.name

        // The copies keep the source file names, so two sources with the same name end up in one
        // file, and the second copy replaces the first.
        val newAuthCertificateFile = File("${certificatesDir.absolutePath}/${authCertFileName}")
        newAuthCertificateFile.createNewFile()

        val newSignCertificateFile = File("${certificatesDir.absolutePath}/${signCertFileName}")
        newSignCertificateFile.createNewFile()

        // copyFile overwrites the empty files created above.
        FileUtils.copyFile(authCertificateFile, newAuthCertificateFile)
        FileUtils.copyFile(signCertificateFile, newSignCertificateFile)
    }

    private fun createFileInDir(dirname: String, filename: String): File {
        val dir = File(context.filesDir, dirname)
        // mkdirs also creates any missing parent levels when dirname has several segments.
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, filename)
        // An existing file is kept as it is, and the write that follows replaces its content.
        if (!file.exists()) file.createNewFile()
        return file
    }
}
