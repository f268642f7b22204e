/*
 * Models workspace details as a closed hierarchy: a personal Individual, or a Business that is
 * either an Entrepreneur carrying an IinNumber or a Legal entity carrying a role and bin. Each
 * concrete class writes its fields to a Parcel, and its CREATOR reads them back in exactly the
 * same order, so a change to one side needs the same change to the other. An optional Mcc is
 * stored behind an int flag and written inline through Mcc's own writeToParcel rather than as a
 * nested parcelable with a class name.
 */
package kz.valrinix.aitupay.mapper.profile.domain.model

import android.os.Parcel
import android.os.Parcelable

import kz.valrinix.aitupay.mapper.user.model.IinNumber

sealed class WorkspaceData : Parcelable {

    abstract val name: String

    class Individual(
        override val name: String
    ) : WorkspaceData() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Individual> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Individual(name = readString()!!)
                }

                override fun newArray(size: Int): Array<Individual?> = Array(size) { null }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(name)
        }
    }

    /**
     * Both business kinds share a nullable mcc, which Individual lacks.
     */
    sealed class Business : WorkspaceData() {

        abstract val mcc: Mcc?

        class Entrepreneur(
            override val name: String,
            override val mcc: Mcc?,
            val iin: IinNumber
        ) : Business() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Entrepreneur> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        // A flag of 0 means no Mcc, and any other value means Mcc's three strings
                        // follow inline and are read straight through Mcc.CREATOR.
                        Entrepreneur(
                            name = readString()!!,
                            mcc = if (readInt() == 0) null else Mcc.CREATOR.createFromParcel(parcel),
                            iin = readParcelable<IinNumber>(Entrepreneur::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<Entrepreneur?> = Array(size) { null }
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(name)
                // The 0/1 flag comes before the Mcc fields so the reader knows whether to consume
                // them; a null mcc, for example, writes name, 0 and then the iin.
                if (mcc == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    mcc.writeToParcel(parcel, flags)
                }
                // writeParcelable stores the IinNumber's class name, which readParcelable resolves
                // with the Entrepreneur class loader.
                writeParcelable(iin, flags)
            }
        }

        class Legal(
            override val name: String,
            override val mcc: Mcc?,
            val role: String,
            val bin: String
        ) : Business() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Legal> {
                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        Legal(
                            name = readString()!!,
                            mcc = if (readInt() == 0) null else Mcc.CREATOR.createFromParcel(parcel),
                            role = readString()!!,
                            bin = readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Legal?> = Array(size) { null }
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(name)
                if (mcc == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    mcc.writeToParcel(parcel, flags)
                }
                // role and bin follow the optional Mcc block, matching the read order in Legal's
                // CREATOR.
                writeString(role)
                writeString(bin)
            }
        }
    }
}
