package kz.fenvomex.mgov.core.repository.user

import com.google.gson.annotations.SerializedName

/**
 * The customer of a client-id reply; its id is the client id of the video-call widget.
 */
data class Customer(
    @SerializedName("id") var id: Long? = null
)
