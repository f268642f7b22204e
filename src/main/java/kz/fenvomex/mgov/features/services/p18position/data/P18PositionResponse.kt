/*
 * Top-level result of the queue position request, with Gson keys, made Parcelable with the same
 * flag-prefixed layout as OrderInfo. iin is written as a plain string, then waitingInfo and orders
 * each follow a 0/1 presence flag, then programInfo comes last.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class P18PositionResponse(
    @SerializedName("iin")
    val iin: String?,
    @SerializedName("waitingInfo")
    val waitingInfo: WaitingInfo?,
    @SerializedName("orders")
    val orders: Orders?,
    @SerializedName("programInfo")
    val programInfo: Any?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iin)
        if(waitingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            waitingInfo.writeToParcel(parcel, flags)
        }
        if(orders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orders.writeToParcel(parcel, flags)
        }
        // programInfo has no fixed type, so writeValue stores a type tag with the value and
        // handles null without a separate flag; a type that writeValue does not support makes it
        // throw.
        parcel.writeValue(programInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<P18PositionResponse> {
        override fun createFromParcel(parcel: Parcel): P18PositionResponse {
            // readValue needs a class loader to rebuild any Parcelable held in programInfo, so the
            // loader of this class is passed.
            return P18PositionResponse(
                parcel.readString(),
                if(parcel.readInt() == 0) null else WaitingInfo.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Orders.CREATOR.createFromParcel(parcel),
                parcel.readValue(P18PositionResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<P18PositionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P18PositionResponse> = Creator()
    }
}
