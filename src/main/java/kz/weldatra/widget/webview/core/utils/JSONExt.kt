/*
 * Turns a JSONObjectable into pretty-printed JSON text, indented four spaces per nesting level.
 */
package kz.weldatra.widget.webview.core.utils

import kz.weldatra.widget.webview.core.models.JSONObjectable

internal const val DEFAULT_JSON_INDENT_SPACES = 4

internal fun JSONObjectable.encode(): String {
    return this.toJSONObject()
        .toString(DEFAULT_JSON_INDENT_SPACES)
}
