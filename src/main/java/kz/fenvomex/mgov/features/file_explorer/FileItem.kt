/*
 * Describes one entry in the file explorer list and lets it travel between Android components as a
 * Parcelable. The parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them: name, filePath, isRoot as a byte, childCount, then lastModifiedDate.
 */
package kz.fenvomex.mgov.features.file_explorer

import android.os.Parcel
import android.os.Parcelable
import kz.fenvomex.mgov.core.utils.TimeUtils
import java.io.File
import java.io.Serializable

data class FileItem(
    val name: String,
    val filePath: String,
    val isRoot: Boolean = true,
    val childCount: Int = 0,
    val lastModifiedDate: Long = 0,
    val url: String? = null
) : Comparable<FileItem>, Serializable, Parcelable {

    /**
     * url is not in the parcel, so an unparcelled item always has a null url; readString()!!
     * throws if either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readLong()
    )

    /**
     * A new File is built from filePath on every access, so isFile and isESignFile each check the
     * path afresh.
     */
    val file
        get() = File(filePath)

    fun isFile() = file.isFile

    /**
     * The match is case-sensitive: "cert.p12" passes, "cert.P12" does not.
     */
    fun isESignFile() = file.extension == "p12"

    fun isOpenParentDirectory() = name == "../"

    fun formattedDate() = TimeUtils.formatMillisecondsToTimestamp(lastModifiedDate, "dd MMM yyyy")

    /**
     * Sorts by name first; childCount only breaks ties between equal names.
     */
    override fun compareTo(other: FileItem) =
        compareValuesBy(this, other,
            { it.name },
            { it.childCount }
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(filePath)
        parcel.writeByte(if (isRoot) 1 else 0)
        parcel.writeInt(childCount)
        parcel.writeLong(lastModifiedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileItem> {
        override fun createFromParcel(parcel: Parcel): FileItem {
            return FileItem(parcel)
        }

        override fun newArray(size: Int): Array<FileItem?> {
            return arrayOfNulls(size)
        }
    }

}
