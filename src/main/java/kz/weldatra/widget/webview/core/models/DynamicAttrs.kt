package kz.weldatra.widget.webview.core.models

import java.io.Serializable
import org.json.JSONObject

/**
 * Free key/value attributes of a call or a user; a later pair with the same key wins.
 */
class DynamicAttrs(vararg val pairs: Pair<String, String>) : JSONObjectable, Serializable {

    override fun toJSONObject(): JSONObject =
        JSONObject().apply { pairs.forEach { (key, value) -> put(key, value) } }
}
