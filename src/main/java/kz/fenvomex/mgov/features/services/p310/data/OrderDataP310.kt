/*
 * Groups a GeneralTypeP310, a Beneficiary and a ServiceItem list as Gson parses them, and flattens
 * the whole tree into one Parcel. Each present child is written by its own writeToParcel and
 * rebuilt by its own CREATOR, in the same sequence.
 */
package kz.fenvomex.mgov.features.services.p310.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDataP310(
    @SerializedName("registOrgan")
    var registOrgan: GeneralTypeP310?,

    @SerializedName("beneficiary")
    var beneficiary: Beneficiary?,

    @SerializedName("servicePrice")
    var servicePrice: List<ServiceItem>?
) : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The properties are var, so each one is copied to a local before the null check to allow
        // the smart cast.
        val registOrgan = this.registOrgan
        if (registOrgan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            registOrgan.writeToParcel(parcel, flags)
        }
        val beneficiary = this.beneficiary
        if (beneficiary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beneficiary.writeToParcel(parcel, flags)
        }
        val servicePrice = this.servicePrice
        if (servicePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to read. Two items are
            // written as 1, 2, item, item. An empty list is written as 1, 0 and reads back as an
            // empty list, not null.
            parcel.writeInt(servicePrice.size)
            for (item in servicePrice) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDataP310> {
        override fun createFromParcel(parcel: Parcel): OrderDataP310 {
            // Each flag is read before its child, and each child CREATOR must consume exactly what
            // its writeToParcel wrote. Otherwise every later read is misaligned.
            val registOrgan = if (parcel.readInt() == 0) null else GeneralTypeP310.CREATOR.createFromParcel(parcel)
            val beneficiary = if (parcel.readInt() == 0) null else Beneficiary.CREATOR.createFromParcel(parcel)
            var servicePrice: ArrayList<ServiceItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ServiceItem>(size)
                for (i in 0 until size) {
                    list.add(ServiceItem.CREATOR.createFromParcel(parcel))
                }
                servicePrice = list
            }
            return OrderDataP310(registOrgan, beneficiary, servicePrice)
        }

        override fun newArray(size: Int): Array<OrderDataP310?> {
            return arrayOfNulls(size)
        }
    }
}
