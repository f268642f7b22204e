/*
 * Describes one service option read by Gson: two GeneralTypeP310 descriptors, a base, urgent and
 * more-urgent price, two terms, and a mutable isChecked flag with no SerializedName annotation. As
 * a Parcelable, writeToParcel emits fields in constructor order, and createFromParcel must read
 * them in exactly that order, because each read takes the next value from the parcel.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceItem(
    @SerializedName("serviceType")
    val serviceType: GeneralTypeP310?,
    @SerializedName("priceCritery")
    val priceCritery: GeneralTypeP310?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("urgencyPrice")
    val urgencyPrice: Double?,
    @SerializedName("moreUrgencyPrice")
    val moreUrgencyPrice: Double?,
    @SerializedName("term")
    val term: String?,
    @SerializedName("moreUrgencyTerm")
    val moreUrgencyTerm: String?,
    var isChecked: Boolean = false
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when {
            serviceType != null -> {
                parcel.writeInt(1)
                // This delegates to GeneralTypeP310's own writeToParcel, so that layout must match
                // what GeneralTypeP310.CREATOR reads back.
                serviceType.writeToParcel(parcel, flags)
            }
            else -> {
                parcel.writeInt(0)
            }
        }
        when {
            priceCritery != null -> {
                parcel.writeInt(1)
                priceCritery.writeToParcel(parcel, flags)
            }
            else -> {
                parcel.writeInt(0)
            }
        }
        when {
            price != null -> {
                parcel.writeInt(1)
                // writeDouble takes a non-null Double, hence the flag. For example, a price of
                // 1500.0 is written as int 1 then double 1500.0, while a null price is written
                // only as int 0.
                parcel.writeDouble(price)
            }
            else -> {
                parcel.writeInt(0)
            }
        }
        when {
            urgencyPrice != null -> {
                parcel.writeInt(1)
                parcel.writeDouble(urgencyPrice)
            }
            else -> {
                parcel.writeInt(0)
            }
        }
        when {
            moreUrgencyPrice != null -> {
                parcel.writeInt(1)
                parcel.writeDouble(moreUrgencyPrice)
            }
            else -> {
                parcel.writeInt(0)
            }
        }
        // These strings need no flag, because writeString stores null itself.
        parcel.writeString(term)
        parcel.writeString(moreUrgencyTerm)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (isChecked) {
            1
        } else {
            0
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceItem> {
        override fun createFromParcel(parcel: Parcel): ServiceItem {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value, mirroring the write order. Moving any read out of these arguments would shift
            // every later field.
            return ServiceItem(
                if (parcel.readInt() == 0) null else GeneralTypeP310.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GeneralTypeP310.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceItem?> {
            return arrayOfNulls(size)
        }
    }
}
