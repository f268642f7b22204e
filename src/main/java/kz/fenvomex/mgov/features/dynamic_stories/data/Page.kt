/*
 * Holds one story page parsed from JSON by Gson, with its title, images, colours and text
 * elements, and lets it pass between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, or values land in the wrong fields. Each nullable
 * nested object is preceded by an int flag, 0 for null and 1 for present, so the reader knows
 * whether a nested record follows.
 */
package kz.fenvomex.mgov.features.dynamic_stories.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Page(
    @SerializedName("identifier")
    var identifier: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titleColor")
    val titleColor: Color? = null,
    @SerializedName("image")
    val phoneImg: String? = null,
    @SerializedName("backgroundImage")
    val backgroundImage: String? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: Color? = null,
    @SerializedName("textareabackgoundcolor")
    val textAreaBackground: Color? = null,
    @SerializedName("closeButtonColor")
    val closeButtonColor: Color? = null,
    @SerializedName("text")
    val text: List<TextElements>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each nested Color is read only
     * when its flag int is not 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Color.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Color.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Color.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Color.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else {
            // The element count written after the presence flag sizes the list before the loop
            // reads that many TextElements records.
            val size = parcel.readInt()
            val list = ArrayList<TextElements>(size)
            repeat(size) { list.add(TextElements.CREATOR.createFromParcel(parcel)) }
            list
        } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(title)
        // The 0 or 1 flag comes before the nested Color's own fields so the constructor can skip
        // them when the colour is null.
        titleColor.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        parcel.writeString(phoneImg)
        parcel.writeString(backgroundImage)
        backgroundColor.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        textAreaBackground.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        closeButtonColor.let { parcel.writeInt(if (it == null) 0 else 1); it?.writeToParcel(parcel, flags) }
        // A list of two elements is written as 1, 2 and then two element records, an empty list as
        // 1, 0, and a null list as just 0.
        text.let { parcel.writeInt(if (it == null) 0 else 1); it?.let {
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) } }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework can find it and build pages
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page = Page(parcel)
        override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)
    }
}
