package kz.weldatra.widget.webview.core.models

/**
 * The widget page's interface language; key is the value of the page's "lang" parameter.
 */
enum class Language(val key: String) {
    KAZAKH("kk"),
    ENGLISH("en"),
    RUSSIAN("ru")
}
