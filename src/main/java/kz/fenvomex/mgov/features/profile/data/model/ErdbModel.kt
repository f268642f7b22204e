package kz.fenvomex.mgov.features.profile.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.fenvomex.mgov.core.model.Title

/**
 * Parcelize generates the Parcel code, so Title must also be Parcelable.
 */
@Parcelize
data class ErdbModel(
    @SerializedName("diagnose") val diagnose: Title
) : Parcelable
