/*
 * Gson fills this holder from a response's three top-level JSON keys; all fields are nullable, so
 * any key missing from the body stays null.
 */
package kz.fenvomex.mgov.features.profile.data.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.UpdateInfo
import kz.fenvomex.mgov.core.model.ResponseInfo

data class EntrepreneurResponse(

    @SerializedName("responseInfo") var responseInfo : ResponseInfo?,
    @SerializedName("updateInfo") var updateInfo : UpdateInfo?,
    @SerializedName("individualEntrepreneur") var individualEntrepreneur : IndividualEntrepreneur?

)
