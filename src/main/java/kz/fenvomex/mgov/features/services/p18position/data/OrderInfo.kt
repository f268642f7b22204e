/*
 * Holds one queue record with Gson keys from the SerializedName annotations and makes it
 * Parcelable. writeToParcel and Creator.createFromParcel must stay in step, because the reader
 * takes values in exactly the order the writer puts them in. Nested ValueTextPair and
 * WaitingsExlReason values are written inline by their own writeToParcel and read back through
 * their CREATOR objects.
 */
package kz.fenvomex.mgov.features.services.p18position.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("surname")
    val surname: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("dadName")
    val dadName: String?,
    @SerializedName("currentQueueNumber")
    val currentQueueNumber: Int?,
    @SerializedName("previusQueueNumber")
    val previusQueueNumber: Int?,
    @SerializedName("executeDate")
    val executeDate: Long?,
    @SerializedName("orderType")
    val orderType: ValueTextPair?,
    @SerializedName("houseGotProgram")
    val houseGotProgram: ValueTextPair?,
    @SerializedName("waitingExcludeReasons")
    val waitingExcludeReasons: WaitingsExlReason
) : Parcelable {

    /**
     * The three strings come first with no flag, since Parcel.writeString records null itself. For
     * example, currentQueueNumber = 7 writes 1 and then 7, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(surname)
        parcel.writeString(firstName)
        parcel.writeString(dadName)
        // Each nullable value is preceded by a 0/1 flag telling whether it is present
        if (currentQueueNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentQueueNumber)
        }
        if (previusQueueNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(previusQueueNumber)
        }
        if (executeDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(executeDate)
        }
        if (orderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderType.writeToParcel(parcel, flags)
        }
        if (houseGotProgram == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            houseGotProgram.writeToParcel(parcel, flags)
        }
        // This value is non-null, so it has no flag, and it must stay last because
        // createFromParcel reads it last.
        waitingExcludeReasons.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            // Arguments are evaluated left to right, so each flag is read just before the value it
            // guards; a 0 flag means no value is read and null is passed.
            return OrderInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else ValueTextPair.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ValueTextPair.CREATOR.createFromParcel(parcel),
                WaitingsExlReason.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = Creator()
    }


}
