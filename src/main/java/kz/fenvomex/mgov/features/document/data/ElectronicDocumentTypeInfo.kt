/*
 * Wraps a response info block and an optional list of document types, parsed by Gson and passed on
 * as a Parcelable. Each nullable part is written behind a 0/1 presence flag. createFromParcel must
 * read the same flags and values in the same order.
 */
package kz.fenvomex.mgov.features.document.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.fenvomex.mgov.features.request_history.data.ResponseInfo
import kotlinx.parcelize.parcelableCreator

data class ElectronicDocumentTypeInfo(
    @SerializedName("responseInfo")
    var responseInfo: ResponseInfo? = null,
    @SerializedName("documentTypeList")
    var documentTypeList: ArrayList<ElectronicStorageDocumentType>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (responseInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            responseInfo!!.writeToParcel(parcel, flags)
        }
        if (documentTypeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list goes out as its element count followed by each element, so the reader knows
            // how many to decode. An empty list still writes flag 1 and count 0, so it comes back
            // empty rather than null.
            parcel.writeInt(documentTypeList?.size!!)
            documentTypeList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ElectronicDocumentTypeInfo> {
        override fun createFromParcel(parcel: Parcel): ElectronicDocumentTypeInfo {
            return ElectronicDocumentTypeInfo(
                if (parcel.readInt() == 0) null else parcelableCreator<ResponseInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<ElectronicStorageDocumentType>().apply {
                    repeat(parcel.readInt()) {
                        add(ElectronicStorageDocumentType.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ElectronicDocumentTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
