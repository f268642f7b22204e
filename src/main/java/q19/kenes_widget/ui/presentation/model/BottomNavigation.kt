package q19.kenes_widget.ui.presentation.model

/**
 * Entries are declared in a fixed order, so reordering them changes each entry's ordinal.
 */
internal enum class BottomNavigation {
    HOME,
    OPERATOR_CALL,
    SERVICES,
    INFO
}
