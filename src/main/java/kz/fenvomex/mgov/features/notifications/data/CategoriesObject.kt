/*
 * Wraps the list of Categories that Gson fills from the "categories" JSON array, so the whole list
 * can travel through a Parcel. writeToParcel stores the count and then each element's own encoding
 * back to back. createFromParcel reads that count and calls Categories.CREATOR that many times on
 * the same parcel.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CategoriesObject(
        @SerializedName("categories")
        var categories: List<Categories>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            val categories = categories
            // The count must come first because the elements have no separators. Each element
            // reads back exactly what its own writeToParcel wrote. For example, 2 elements give
            // the int 2 followed by two Categories records.
            writeInt(categories.size)

            categories.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Creator<CategoriesObject> {
        override fun createFromParcel(parcel: Parcel): CategoriesObject {
            return parcel.run {
                val size = readInt()
                // MutableList runs the reader size times in order, and a size of 0 gives an empty
                // list.
                val categories = MutableList(size) { Categories.CREATOR.createFromParcel(parcel) }

                CategoriesObject(
                    categories
                )
            }
        }

        override fun newArray(size: Int): Array<CategoriesObject?> {
            return arrayOfNulls(size)
        }
    }
}
