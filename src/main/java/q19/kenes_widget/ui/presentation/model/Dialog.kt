package q19.kenes_widget.ui.presentation.model

internal class Dialog {
    var isInitiator: Boolean = false
    var unreadMessages: Int = 0
        set(value) {
            // Once the cap is reached, further increases are ignored
            if (field >= MAX_UNREAD_MESSAGES_COUNT && value > field) return
            field = value
        }
    var isActive: Boolean = false

    /**
     * Setting the count to 0 always passes the cap check, because it never increases the stored
     * value.
     */
    fun clear() {
        isInitiator = false
        unreadMessages = 0
        isActive = false
    }

    companion object {
        /**
         * The setter stops increases only once the stored count is already at or above this value.
         */
        const val MAX_UNREAD_MESSAGES_COUNT = 9
    }
}
