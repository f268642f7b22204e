/*
 * Holds a latitude and longitude pair; Call nests it as JSON, which reaches the page URL as text.
 */
package kz.weldatra.widget.webview.core.models

import java.io.Serializable
import org.json.JSONObject

data class Location(
    val latitude: Double,
    val longitude: Double
) : JSONObjectable, Serializable {

    override fun toJSONObject(): JSONObject =
        JSONObject()
            .put("latitude", latitude)
            .put("longitude", longitude)
}
