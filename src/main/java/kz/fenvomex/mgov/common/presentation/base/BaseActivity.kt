/*
 * Base activity that routes locale handling through a LocalizationActivityDelegate and keeps its
 * own record of which fragment is current. The delegate wraps the base context, the application
 * context and the resources, so every lookup uses the chosen language. showFragment places
 * fragments in a container and records the new fragment in currentFragment before the transaction
 * commits. onBackPressed then pops the back stack and reads the new current fragment back out of
 * the fragment manager. Dialogs are pushed onto that same back stack, so back presses also close
 * them.
 */
package kz.fenvomex.mgov.common.presentation.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import java.util.Locale
import java.util.UUID
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.widgets.LoadingDialog

abstract class BaseActivity : AppCompatActivity(), OnLocaleChangedListener {

    val localizationDelegate = LocalizationActivityDelegate(this)
    var currentFragment: Fragment? = null
    /**
     * Lazy, so the dialog is built on the first showProgress or dismissProgress call.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    companion object {
        const val ANIMATION = "animation"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is registered and the delegate set up before super.onCreate, so the locale
        // is in place before the rest of the activity is created.
        localizationDelegate.addOnLocaleChangedListener(this)
        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        localizationDelegate.onResume(this)
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // popBackStack only queues the pop. Right after this call the entry count still holds
            // its value from before the pop, and that value is the index read in the next line.
            supportFragmentManager.popBackStack()
            currentFragment = initiateExtractLastFragment()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reads the fragment at index backStackEntryCount - 1 of the manager's fragment list. With a
     * count of 0, or a list shorter than the count, the lookup throws.
     */
    fun initiateExtractLastFragment(): Fragment {
        return supportFragmentManager.fragments[supportFragmentManager.backStackEntryCount - 1]
    }

    override fun attachBaseContext(newBase: Context?) {
        // requireNotNull throws IllegalArgumentException on a null context. The delegate returns a
        // context that carries the chosen locale.
        super.attachBaseContext(localizationDelegate.attachBaseContext(requireNotNull(newBase)))
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }

    protected fun showProgress() {
        loadingDialog.showLoading()
    }

    protected fun dismissProgress(withAnimation: Boolean = false) {
        loadingDialog.hideLoading(withAnimation)
    }


    override fun onBeforeLocaleChanged() {
    }

    override fun onAfterLocaleChanged() {
    }

    fun setLanguage(language: String) {
        localizationDelegate.setLanguage(this, language)
    }

    fun setLanguage(locale: Locale) {
        localizationDelegate.setLanguage(this, locale)
    }

    fun setDefaultLanguage(language: String) {
    }

    fun setDefaultLanguage(locale: Locale) {
    }

    protected fun clearBackStack() {
        val fragmentManager = supportFragmentManager
        // Pops up to and including the first entry, which empties the whole back stack. An empty
        // stack is left as it is.
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun getCurrentLanguage(): Locale {
        return localizationDelegate.getLanguage(this)
    }

    fun showFragment(
        fragment: Fragment,
        tag: String? = null,
        container: Int = R.id.base_container,
        animation: NavigationAnimation = NavigationAnimation.NONE,
        withDelay: Boolean = false,
        shouldAdd: Boolean = false,
    ) {
        supportFragmentManager.beginTransaction().apply {
            // SLIDE uses separate enter and exit animations for the forward and back moves.
            // SLIDE_UP slides the new fragment up and, on back, slides it down while the fragment
            // underneath stays in place.
            when (animation) {
                NavigationAnimation.SLIDE -> {
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                }
                NavigationAnimation.SLIDE_UP -> {
                    setCustomAnimations(R.anim.slide_up, R.anim.stay, R.anim.stay, R.anim.slide_down)
                }
                else -> {}
            }

            // A null or empty tag replaces the container's fragment and adds no back-stack entry.
            // For example, showFragment(f) only swaps the fragment, while showFragment(f, "a")
            // swaps it and pushes entry "a".
            if (tag.isNullOrEmpty()) {
                replace(container, fragment, tag)
                initializeCurrentFragment(fragment)
            } else {
                // Hiding instead of replacing keeps the old fragment's view and state. The hide
                // only runs when currentFragment is set; the add runs either way.
                if (shouldAdd) {
                    currentFragment?.let {
                        hide(it)
                    }
                    add(container, fragment, tag)
                        .addToBackStack(tag)
                    initializeCurrentFragment(fragment)
                } else {
                    // Replacing removes the old fragment's view, but the back-stack entry restores
                    // it when the user goes back.
                    replace(container, fragment, tag)
                        .addToBackStack(tag)
                    initializeCurrentFragment(fragment)
                }
            }
            // With withDelay the commit runs 2000 ms later, while currentFragment already points
            // to the new fragment; the user may have left by then, so it allows state loss.
            if (withDelay) Handler().postDelayed({ commitAllowingStateLoss() }, 2000) else commit()
        }
    }

    fun initializeCurrentFragment(fragment: Fragment) {
        currentFragment = fragment
    }

    fun pushDialog(dialog: BaseDialog) {
        // A random UUID serves as both the back-stack name and the fragment tag, so two pushed
        // dialogs never share a tag. The dialog is added without a container view.
        val id = UUID.randomUUID().toString()
        supportFragmentManager.beginTransaction()
            .addToBackStack(id)
            .add(
                dialog,
                id
            )
            .commit()
    }
}
