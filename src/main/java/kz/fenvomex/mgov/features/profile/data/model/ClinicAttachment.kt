package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title

/**
 * The clinic the user is attached to.
 */
data class ClinicAttachment(
    @SerializedName("clinicName") val clinicName: Title?,
    @SerializedName("attachmentDate") val attachmentDate: Long?
)
