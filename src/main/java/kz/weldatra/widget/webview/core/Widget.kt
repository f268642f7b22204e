package kz.weldatra.widget.webview.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import kz.weldatra.widget.webview.core.models.Call
import kz.weldatra.widget.webview.core.models.Language
import kz.weldatra.widget.webview.core.models.User
import kz.weldatra.widget.webview.core.ui.presentation.WebViewActivity

object Widget {

    /**
     * Set by the last launched builder; Logger writes nothing while it is false.
     */
    var isLoggingEnabled: Boolean = false
        private set

    @JvmName("checkLoggingEnabled")
    fun isLoggingEnabled(): Boolean = isLoggingEnabled

    object Builder {

        /**
         * Opens the widget's web page for a video call: the URL gets the call's parameters and
         * the language, and the page reads the user through its JavaScript callbacks.
         */
        class VideoCall(private val context: Context) {
            private var isLoggingEnabled = false
            private var url: String? = null
            private var language: Language = Language.KAZAKH
            private var call: Call? = null
            private var user: User? = null

            fun setLoggingEnabled(isLoggingEnabled: Boolean): VideoCall = apply { this.isLoggingEnabled = isLoggingEnabled }

            fun setUrl(url: String): VideoCall = apply { this.url = url }

            fun setLanguage(language: Language): VideoCall = apply { this.language = language }

            fun setCall(call: Call): VideoCall = apply { this.call = call }

            fun setUser(user: User): VideoCall = apply { this.user = user }

            /**
             * Throws IllegalArgumentException when no URL was set.
             */
            fun launch() {
                Widget.isLoggingEnabled = isLoggingEnabled
                val intent = WebViewActivity.newIntent(context, requireNotNull(url), language, call, user)
                // Outside an activity the widget needs a task of its own.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
