/*
 * Has the same element id and view pair as BeforeDisplay, except that here elementId may be null
 * too.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompleteEvent(
    @SerializedName("elementId")
    var elementId: String?,
    @SerializedName("elementView")
    var elementView: String?
): Serializable
