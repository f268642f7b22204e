package kz.weldatra.widget.webview.core.models

import java.io.Serializable
import org.json.JSONObject

/**
 * What to call: each field goes to the widget page as a URL parameter under its JSON key.
 */
data class Call(
    val callApiKey: String,
    val type: Type,
    val channel: String,
    val location: Location,
    val dynamicAttrs: DynamicAttrs
) : JSONObjectable, Serializable {

    enum class Type(val key: String) {
        VIDEO("video")
    }

    override fun toJSONObject(): JSONObject =
        JSONObject()
            .put("call_api_key", callApiKey)
            .put("type", type.key)
            .put("channel", channel)
            .put("location", location.toJSONObject())
            .put("dynamic_attrs", dynamicAttrs.toJSONObject())
}

/**
 * The same call under its earlier parameter names: destination is the call key and version the
 * channel.
 */
fun Call(
    destination: String,
    type: Call.Type,
    version: String,
    location: Location,
    attrs: DynamicAttrs? = null
): Call = Call(destination, type, version, location, attrs ?: DynamicAttrs())
