/*
 * Pairs a verified institute with its public key, stored as raw bytes and turned into a PublicKey
 * only on first use. The parcel holds the institute's fields inline, followed by the key bytes.
 */
package kz.valrinix.aitupay.mapper.fininstitute.model

import android.os.Parcel
import android.os.Parcelable
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

class FinInstitutePublicKey(
    val finInstitute: FinInstitute.Verified,
    private val keyByteArray: ByteArray
) : Parcelable {

    /**
     * Because parsing is lazy, bad key bytes go unnoticed until publicKey or component2 is first
     * read, and it is that access that throws.
     */
    val publicKey: PublicKey by lazy { createPublicKey(keyByteArray) }

    /**
     * component1 and component2 allow `val (institute, key) = value` destructuring; the second
     * part yields the parsed key, not the bytes.
     */
    operator fun component1(): FinInstitute.Verified = finInstitute

    operator fun component2(): PublicKey = publicKey

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        finInstitute.writeToParcel(parcel, flags)
        parcel.writeByteArray(keyByteArray)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinInstitutePublicKey> = object : Parcelable.Creator<FinInstitutePublicKey> {
            override fun createFromParcel(parcel: Parcel): FinInstitutePublicKey {
                return FinInstitutePublicKey(
                    FinInstitute.Verified.CREATOR.createFromParcel(parcel),
                    parcel.createByteArray()!!
                )
            }

            override fun newArray(size: Int): Array<FinInstitutePublicKey?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The bytes must be an X.509 SubjectPublicKeyInfo encoding of an EC key; otherwise
         * generatePublic throws InvalidKeySpecException.
         */
        fun createPublicKey(keyByteArray: ByteArray): PublicKey {
            val keyFactory = KeyFactory.getInstance(KEY_GENERATION_ALGORITHM)
            val publicKeySpec = X509EncodedKeySpec(keyByteArray)
            return keyFactory.generatePublic(publicKeySpec)
        }
    }
}

private const val KEY_GENERATION_ALGORITHM = "EC"
