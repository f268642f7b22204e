/*
 * Hosts the pin screens for entering, creating and signing in one container. onCreate picks the
 * screen from SessionRepository.lastLoginScreen unless the intent has "SCREEN". It then builds all
 * three fragments from the intent extras and shows the one chosen. The start helpers merge extras
 * into the intent. When a request code is given, they also add "user_need_auth" = true, so
 * BasePinCodeFragment returns a result instead of opening the menu. Slide animations are applied
 * on open, on back and on destroy.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.HashMap
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.repository.SessionRepository

class PinCodeActivity : BaseActivity(), HasAndroidInjector {

  @Inject
  lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var sessionRepository: SessionRepository

  /**
   * Keys are the screen names that onCreate and showFragment look up.
   */
  private val fragmentsHashMap = HashMap<String, Fragment>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    var pinCodeScreen = sessionRepository.lastLoginScreen
    if (intent?.extras?.containsKey("SCREEN") == true) {
      // A "SCREEN" key holding null falls back to "PIN_CODE_VIEW".
      pinCodeScreen = intent?.extras?.getString("SCREEN") ?: "PIN_CODE_VIEW"
    }
    setContentView(R.layout.activity_auth)
    fragmentsHashMap["PIN_CODE_VIEW"] = PinCodeEnterFragment.newInstance(
      intent.extras
    )
    fragmentsHashMap["PIN_CODE_CREATE_VIEW"] = PinCodeCreateFragment.newInstance(
      intent.extras
    )
    fragmentsHashMap["PIN_CODE_SIGN"] = PinCodeSignFragment.newInstance(
      intent.extras
    )
    // A name not in the map shows no fragment, because the lookup returns null.
    showFragment(pinCodeScreen, intent.extras)
  }

  override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

  companion object {
    fun start(
      context: Context?,
      oldIntent: Intent? = null,
      bundle: Bundle? = null,
      flag: Int? = null,
      requestCode: Int? = null
    ) {
      // Extras from oldIntent go in first, then the bundle's extras, which replace any matching
      // keys. A given flag replaces all flags, and NO_HISTORY is added afterwards so this activity
      // is not kept in history. The context must be an Activity, or the casts throw.
      Intent(context, PinCodeActivity::class.java).apply {
        oldIntent?.let { putExtras(it) }
        bundle?.let { putExtras(it) }
        flag?.let { this.flags = it }
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        if (requestCode == null) {
          (context as Activity).startActivity(this)
        } else {
          (context as Activity).startActivityForResult(this.also {
            // Example: with bundle null and requestCode 7, a new Bundle holding only
            // "user_need_auth" = true is merged, and the result comes back with code 7.
            it.putExtras((bundle ?: Bundle())
              .also { it.putBoolean("user_need_auth", true) })
          }, requestCode)
        }
      }
      (context as Activity).overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    fun start(
      fragment: Fragment,
      oldIntent: Intent? = null,
      bundle: Bundle? = null,
      flag: Int? = null,
      requestCode: Int? = null,
      resultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
      Intent(fragment.activity, PinCodeActivity::class.java).apply {
        oldIntent?.let { putExtras(it) }
        bundle?.let { putExtras(it) }
        flag?.let { this.flags = it }
        // launch returns Unit, which is never null, so the request-code branch runs only when
        // resultLauncher is null. Intents started through the launcher get no "user_need_auth" key
        // and no NO_HISTORY flag.
        resultLauncher?.launch(this) ?: if (requestCode == null) {
          fragment.startActivity(this)
        } else {
          fragment.startActivityForResult(this.also {
            it.putExtras((bundle ?: Bundle())
              .also { it.putBoolean("user_need_auth", true) })
          }, requestCode)
        }
      }
      (fragment.activity as Activity).overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }
  }

  fun openWithAnimation() {
    overridePendingTransition(R.anim.slide_up, R.anim.stay)
  }

  fun closeWithAnimation() {
    overridePendingTransition(R.anim.stay, R.anim.slide_down)
  }

  fun showFragment(screen: String, data: Bundle? = null, tag: String? = null) {
    // The same fragment instance is reused each time. Assigning arguments triggers
    // BasePinCodeFragment's flag update. A back stack entry is added only for a non-empty tag.
    fragmentsHashMap[screen]?.apply {
      arguments = data
      supportFragmentManager.beginTransaction()
        .replace(R.id.authContainer, this, null)
        .apply {
          if (!tag.isNullOrEmpty()) {
            addToBackStack(tag)
          }
        }
        .commitAllowingStateLoss()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    // Pops the top back stack entry if there is one, otherwise falls back to default back
    // handling. The slide-down animation is applied in both cases.
    supportFragmentManager.takeIf {
      it.backStackEntryCount > 0
    }?.popBackStack() ?: super.onBackPressed()
    closeWithAnimation()
  }

  override fun onDestroy() {
    super.onDestroy()
    closeWithAnimation()
  }
}
