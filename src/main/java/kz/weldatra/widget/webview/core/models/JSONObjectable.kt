package kz.weldatra.widget.webview.core.models

import org.json.JSONObject

/**
 * A model that the widget hands to its web page as JSON.
 */
interface JSONObjectable {
    fun toJSONObject(): JSONObject
}
