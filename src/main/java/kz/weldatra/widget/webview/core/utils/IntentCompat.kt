/*
 * Reads enum or Serializable extras from an Intent, using the typed getSerializableExtra on API 33
 * and above and an unchecked lookup with a cast below it.
 */
package kz.weldatra.widget.webview.core.utils

import android.content.Intent
import android.os.Build

import java.io.Serializable

internal object IntentCompat {

  inline fun <reified T : Enum<T>> getEnum(intent: Intent, name: String): T? =
    when (Build.VERSION.SDK_INT >= 33) {
      true  -> intent.getSerializableExtra(name, T::class.java)
      // Below API 33 the safe cast turns a value of another type into null.
      false -> @Suppress("DEPRECATION") intent.getSerializableExtra(name) as? T
    }

  inline fun <reified T : Serializable> getSerializable(intent: Intent, name: String): T? =
    when (Build.VERSION.SDK_INT >= 33) {
      true  -> intent.getSerializableExtra(name, T::class.java)
      false -> @Suppress("DEPRECATION") intent.getSerializableExtra(name) as? T
    }

}
