/*
 * Carries a story's page list through Gson and through a Parcel. The secondary constructor reads
 * back exactly what writeToParcel writes, so the two must change together.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The pages of one story, in the order they are shown. Parcelled as a 0/1 flag, then the size and
 * each page.
 */
data class ContentStory(
    @SerializedName("pages")
    val pages: List<Page>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A 0 flag restores null pages. Otherwise the size read next fixes how many Page
            // records follow: with flag 1 and size 2, exactly two pages are read.
            if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Page>(size)
                repeat(size) { list.add(Page.CREATOR.createFromParcel(parcel)) }
                list
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pages.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.let {
                parcel.writeInt(it.size)
                // Pages are written inline with no type marker, so Page's own writeToParcel and
                // Page.CREATOR must keep matching field orders.
                it.forEach { page -> page.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentStory> {
        override fun createFromParcel(parcel: Parcel): ContentStory = ContentStory(parcel)
        override fun newArray(size: Int): Array<ContentStory?> = arrayOfNulls(size)
    }
}
