package q19.kenes_widget.ui.presentation.model

/**
 * Sealed, so a when over these states can be exhaustive; stateless steps are singletons and carry
 * no data.
 */
internal sealed class ViewState {
    sealed class ChatBot : ViewState() {
        class Categories(
            val isLoading: Boolean
        ) : ChatBot()

        class UserPrompt(
            val isLoading: Boolean
        ) : ChatBot()
    }

    sealed class TextDialog : ViewState() {
        object IDLE : TextDialog()
        object Pending : TextDialog()
        object Live : TextDialog()
        object UserDisconnected : TextDialog()
        object CallAgentDisconnected : TextDialog()
        /**
         * The isFeedbackSent flag keeps feedback before sending and after sending as one state.
         */
        class UserFeedback(
            val isFeedbackSent: Boolean
        ) : TextDialog()
    }

    object OperatorCall : ViewState()

    /**
     * Audio and video share the same set of steps, so a change to one usually needs the same
     * change to the other.
     */
    sealed class AudioDialog : ViewState() {
        object Pending : AudioDialog()
        object Start : AudioDialog()
        object Preparation : AudioDialog()
        object Ready : AudioDialog()
        /**
         * Unless told otherwise, the dialog screen counts as shown.
         */
        class Live(
            val isDialogScreenShown: Boolean = true
        ) : AudioDialog()

        object UserDisconnected : AudioDialog()
        object CallAgentDisconnected : AudioDialog()
        class UserFeedback(
            val isFeedbackSent: Boolean
        ) : AudioDialog()
    }

    sealed class VideoDialog : ViewState() {
        object Pending : VideoDialog()
        object Start : VideoDialog()
        object Preparation : VideoDialog()
        object Ready : VideoDialog()
        class Live(
            val isDialogScreenShown: Boolean = true
        ) : VideoDialog()

        object UserDisconnected : VideoDialog()
        object CallAgentDisconnected : VideoDialog()
        class UserFeedback(
            val isFeedbackSent: Boolean
        ) : VideoDialog()
    }

    object Form : ViewState()
    object DynamicForm : ViewState()
    /**
     * Unlike the dialog states, this group has no Live or feedback step.
     */
    sealed class Services : ViewState() {
        object IDLE : Services()
        object Process : Services()
        object Cancelled : Services()
        object Pending : Services()
        object Completed : Services()
    }

    object Info : ViewState()
}
