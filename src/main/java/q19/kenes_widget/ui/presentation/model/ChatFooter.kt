package q19.kenes_widget.ui.presentation.model

/**
 * The footer's type is a read-only value set once at construction.
 */
internal class ChatFooter(
    val type: Type
) {
    enum class Type { GO_TO_HOME, SWITCH_TO_CALL_AGENT, FUZZY_QUESTION }
}
