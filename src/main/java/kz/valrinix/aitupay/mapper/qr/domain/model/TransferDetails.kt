/*
 * Sealed Parcelable base, so one Parcel field can carry either person or merchant transfer
 * details.
 */
package kz.valrinix.aitupay.mapper.qr.domain.model

import android.os.Parcelable

sealed class TransferDetails : Parcelable
