/*
 * Models an account held at a financial institute, either verified with a balance or unverified
 * without one, and lets each kind be passed through an Android Parcel. Each subclass writes its
 * fields with writeParcelable in a fixed order, and its CREATOR reads them back in that same order
 * using the subclass's class loader.
 */
package kz.valrinix.aitupay.mapper.fininstitute.model

import android.os.Parcel
import android.os.Parcelable
import kz.valrinix.aitupay.mapper.common.core.money.Amount
import kz.valrinix.aitupay.mapper.user.model.AccountNumber

sealed class Account : Parcelable {
    abstract val finInstitute: FinInstitute
    abstract val number: AccountNumber

    class Verified(
        override val finInstitute: FinInstitute,
        override val number: AccountNumber,
        val balance: Amount
    ) : Account() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(finInstitute, flags)
            parcel.writeParcelable(number, flags)
            // The balance is written last, to match the third read in createFromParcel; a change
            // to the order here must be made there too, or the fields read back as the wrong
            // types.
            parcel.writeParcelable(balance, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Verified> {
            override fun createFromParcel(parcel: Parcel): Verified {
                // Each `!!` makes unparcelling throw a NullPointerException if a field comes back
                // null, so a verified account is never rebuilt with a missing part.
                return Verified(
                    parcel.readParcelable<FinInstitute>(Verified::class.java.classLoader)!!,
                    parcel.readParcelable<AccountNumber>(Verified::class.java.classLoader)!!,
                    parcel.readParcelable<Amount>(Verified::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Verified?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as Verified minus the balance, so the parcel holds only two entries.
     */
    class Unverified(
        override val finInstitute: FinInstitute,
        override val number: AccountNumber
    ) : Account() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(finInstitute, flags)
            parcel.writeParcelable(number, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Unverified> {
            override fun createFromParcel(parcel: Parcel): Unverified {
                return Unverified(
                    parcel.readParcelable<FinInstitute>(Unverified::class.java.classLoader)!!,
                    parcel.readParcelable<AccountNumber>(Unverified::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Unverified?> {
                return arrayOfNulls(size)
            }
        }
    }
}
