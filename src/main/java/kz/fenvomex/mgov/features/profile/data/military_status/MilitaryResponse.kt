package kz.fenvomex.mgov.features.profile.data.military_status

import com.google.gson.annotations.SerializedName

/**
 * Контейнер
 */
data class MilitaryResponse(
    @SerializedName("responseInfo")
    var responseInfo: ResponseInfo? = ResponseInfo(),
    @SerializedName("updateInfo")
    var updateInfo: UpdateInfo? = UpdateInfo(),
    @SerializedName("militaryStatus")
    var militaryStatus: MilitaryStatus? = MilitaryStatus()
)
