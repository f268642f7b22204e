/*
 * Lets injected code read strings, drawables, colours and resource ids through one held Context,
 * so callers need no Context of their own.
 */
package kz.fenvomex.mgov.egov_android.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import java.text.MessageFormat

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppResourceUtils @Inject constructor(private val context: Context) {
    fun getString(@StringRes resId: Int): String {
        return context.resources.getString(resId)
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        // Drawables and colours go through ResourcesCompat with a null theme.
        return ResourcesCompat.getDrawable(context.resources, resId, null)
    }

    fun getColor(@ColorRes resId: Int): Int {
        return ResourcesCompat.getColor(context.resources, resId, null)
    }

    /**
     * Returns 0 when no resource matches the name, type and package.
     */
    fun getIdentifier(name: String, type: String, packageName: String): Int {
        return context.resources.getIdentifier(name, type, packageName)
    }

    companion object {
        /**
         * The whole arguments value fills only {0}, so pattern "{0} files" with 3 gives "3 files".
         */
        @JvmStatic fun getMessageFormat(pattern: String, arguments: Any): String {
            return MessageFormat.format(pattern, arguments)
        }
    }
}
