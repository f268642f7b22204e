/*
 * Holds the documents to sign and the requested signing method, read by Gson and passed between
 * screens as a Parcelable. Parcelling writes a presence flag, the list size, each document and
 * then the method string, and the private constructor reads them back in that same order. The
 * response holder is part of the Gson form only and never goes into the parcel, while signMethods
 * turns the method string into the fragment's enum.
 */
package kz.fenvomex.mgov.features.cms_web_sign.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.features.cms_web_sign.UniversalSignWebFragment

data class XmlArrDto(
        @SerializedName("documentsToSign")
        val documentsToSign: List<DocumentsToSign>?,
        @SerializedName("signMethod")
        val signMethod: String
) : Parcelable {
    // A leading 0 marks a null list; otherwise the size and the items follow.
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                // The size is read only after a flag of 1, so a parcel carrying two documents
                // reads 1, then 2, then two DocumentsToSign, then the method string.
                val size = parcel.readInt()
                ArrayList<DocumentsToSign>(size).apply {
                    var counter = 0
                    while (counter != size) {
                        add(DocumentsToSign.CREATOR.createFromParcel(parcel))
                        counter++
                    }
                }
            }, parcel.readString()!!
    )

    /**
     * The signatures that go back to the page with this object: PIN signing puts XML ones into
     * parSign and CMS or byte-array ones into parSignCMS. Not parcelled.
     */
    @SerializedName("response")
    private var signResponse: SignResponse? = null
    /**
     * An empty SignResponse is created on first read and kept, so every later caller fills the
     * same parSign and parSignCMS fields.
     */
    val response: SignResponse
        get() = signResponse ?: SignResponse().also { signResponse = it }

    data class SignResponse(
        @SerializedName("parSign") var parSign: List<String?>? = null,
        @SerializedName("parSignCMS") var parSignCMS: List<String>? = null
    )

    /**
     * Any string not listed here maps to XML, the same as "XML" itself.
     */
    val signMethods: UniversalSignWebFragment.SignMethodTypes
        get() = when (signMethod) {
            "CMS_WITH_DATA" -> UniversalSignWebFragment.SignMethodTypes.CMS_WITH_DATA
            "CMS_SIGN_ONLY" -> UniversalSignWebFragment.SignMethodTypes.CMS_SIGN_ONLY
            "SIGN_BYTES_ARRAY" -> UniversalSignWebFragment.SignMethodTypes.SIGN_BYTES_ARRAY
            "MIX_SIGN" -> UniversalSignWebFragment.SignMethodTypes.MIX_SIGN
            "XML" -> UniversalSignWebFragment.SignMethodTypes.XML
            else -> UniversalSignWebFragment.SignMethodTypes.XML
        }

    /**
     * A null list writes only 0 before the method string, and the order here must stay in step
     * with the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (documentsToSign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentsToSign.size)
            documentsToSign.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(signMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XmlArrDto> {
        override fun createFromParcel(parcel: Parcel): XmlArrDto {
            return XmlArrDto(parcel)
        }

        override fun newArray(size: Int): Array<XmlArrDto?> {
            return arrayOfNulls(size)
        }
    }
}
