package kz.weldatra.widget.webview.core.utils

import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.WindowDecorActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Attempts to initialize the support action bar for fragment, and returns `true` if the initialization was
 * successful
 * Caution: for this you need to have something that extends from [AppCompatActivity]
 *
 * @param toolbar Toolbar initialized in Fragment layout.
 * @param isBackButtonEnabled Whether the back button is shown.
 * @param title Title of the screen
 * @param subtitle Subtitle of the screen
 * @param titleResId String resource id for the title text when called from a Fragment.
 * @param subtitleResId String resource id for the subtitle text when called from a Fragment.
 * @param onNavigationClickAction Action invoked when the navigation button is clicked.
 * @return true if the support action bar could be set up for the given activity and toolbar,
 * false otherwise.

 */

fun Fragment.setupActionBar(
    toolbar: Toolbar?,
    isBackButtonEnabled: Boolean = true,
    title: String? = null,
    subtitle: String? = null,
    @StringRes titleResId: Int? = null,
    @StringRes subtitleResId: Int? = null,
    onNavigationClickAction: (View) -> Unit

): Boolean {
    // A null toolbar, or a host that is not an AppCompatActivity, skips setup and yields false.
    toolbar?.let { toolbarItem ->
        (activity as? AppCompatActivity)?.let { hostActivity ->

            // If the activity already has a window decor action bar, only attach the navigation click listener
            if (hostActivity.supportActionBar is WindowDecorActionBar) {
                // Only the listener is attached here; this path still ends with false.
                toolbarItem.setNavigationOnClickListener { onNavigationClickAction(it) }

            } else {
                // Must run first, because every supportActionBar call below reads the bar built
                // from this toolbar.
                hostActivity.setSupportActionBar(toolbarItem)
                if (isBackButtonEnabled) {
                    hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }

                when {
                    // A resource id wins over the plain title when both are given.
                    titleResId != null -> {
                        hostActivity.supportActionBar?.apply {
                            setTitle(titleResId)
                            setDisplayShowTitleEnabled(true)
                        }
                    }
                    title != null      -> {
                        hostActivity.supportActionBar?.apply {
                            setTitle(title)
                            setDisplayShowTitleEnabled(true)
                        }
                    }
                    else               -> {
                        // No title was given, so title display is switched off.
                        hostActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
                    }
                }

                when {
                    subtitleResId != null -> {
                        hostActivity.supportActionBar?.setSubtitle(subtitleResId)
                    }
                    // With neither subtitle argument, the existing subtitle is left unchanged.
                    subtitle != null      -> {
                        hostActivity.supportActionBar?.subtitle = subtitle
                    }
                }

                // Set after setSupportActionBar, which installs its own navigation listener that
                // would otherwise replace this one.
                toolbarItem.setNavigationOnClickListener { onNavigationClickAction(it) }
                return hostActivity.supportActionBar != null
            }
        }

    }
    return false
}

/**
 * Same rules as the Fragment version, with this activity as the host. A null toolbar gives false.
 */
fun AppCompatActivity.setupActionBar(
    toolbar: Toolbar?,
    isBackButtonEnabled: Boolean = true,
    title: String? = null,
    subtitle: String? = null,
    @StringRes titleResId: Int? = null,
    @StringRes subtitleResId: Int? = null,
    onNavigationClickAction: (View) -> Unit

): Boolean {
    toolbar?.let { toolbarItem ->

        // If the activity already has a window decor action bar, only attach the navigation click listener
        if (supportActionBar is WindowDecorActionBar) {
            // Listener only; the call then returns false.
            toolbarItem.setNavigationOnClickListener { onNavigationClickAction(it) }

        } else {
            // Must precede the supportActionBar calls below, which act on the bar built from this
            // toolbar.
            setSupportActionBar(toolbarItem)
            if (isBackButtonEnabled) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

            when {
                // Resource id takes priority over title.
                titleResId != null -> {
                    supportActionBar?.apply {
                        setTitle(titleResId)
                        setDisplayShowTitleEnabled(true)
                    }
                }
                title != null      -> {
                    supportActionBar?.apply {
                        setTitle(title)
                        setDisplayShowTitleEnabled(true)
                    }
                }
                else               -> {

                    supportActionBar?.setDisplayShowTitleEnabled(false)
                }
            }

            when {
                subtitleResId != null -> {
                    supportActionBar?.setSubtitle(subtitleResId)
                }
                subtitle != null      -> {
                    supportActionBar?.subtitle = subtitle
                }
            }
            toolbarItem.setNavigationOnClickListener { onNavigationClickAction(it) }
            // True only when the toolbar actually produced a support action bar.
            return supportActionBar != null
        }

    }
    return false
}
