package q19.kenes_widget.data.model

/**
 * The widget's interface language; texts in the configs are keyed by it.
 */
enum class Language(val key: String) {
    KAZAKH("kk"),
    RUSSIAN("ru"),
    ENGLISH("en")
}
