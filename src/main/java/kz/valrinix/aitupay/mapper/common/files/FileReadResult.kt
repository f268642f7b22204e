/*
 * Outcome of a file read: its bytes, no such file, or too large.
 */
package kz.valrinix.aitupay.mapper.common.files

sealed class FileReadResult {

    class Success(val data: ByteArray) : FileReadResult()

    object NoSuchFile : FileReadResult()

    object TooLarge : FileReadResult()
}
