package q19.kenes_widget.ui.util

/**
 * Which corners of a view's outline are rounded.
 */
enum class RoundMode {
    NONE,
    TOP,
    BOTTOM,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    ALL
}
