/*
 * Describes the client device passed to register and signIn. Default values read the Android
 * model, the SDK level and the default locale when each instance is created.
 */
package kz.valrinix.aitupay.mapper.auth.domain.model

import android.os.Build
import java.util.Locale

data class Device(
    val device: String = "ANDROID",
    val model: String = Build.MODEL,
    val osVersion: String = Build.VERSION.SDK_INT.toString(),
    val locale: String = Locale.getDefault().toString(),
    val deviceId: String? = null,
    val location: Location? = null
)
