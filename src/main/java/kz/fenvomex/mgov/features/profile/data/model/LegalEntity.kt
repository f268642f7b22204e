package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Title

/**
 * A legal entity the user takes part in. participantType is one of the ParticipantType names.
 */
data class LegalEntity(
    @SerializedName("bin") val bin: String?,
    @SerializedName("name") val name: Title?,
    @SerializedName("participantType") val participantType: String?
)
