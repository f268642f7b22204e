/*
 * Turns the callback-based runtime permission request into a suspend call through a fragment with
 * no UI. The companion requestPermissions suspends, creates the fragment with the permissions in
 * its arguments, hands it the continuation and adds it. onCreate records the rationale flags and
 * starts the request. onRequestPermissionsResult maps each result to a PermissionState, resumes
 * the caller and removes the fragment. onDestroy cancels a caller that is still waiting.
 */
package kz.valrinix.aitupay.common.uikit.permissions

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kz.valrinix.aitupay.mapper.common.core.ui.util.BundleExtractorDelegate
import kz.valrinix.aitupay.mapper.common.core.ui.util.withArgs
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KProperty

@Suppress("DEPRECATION")
internal class CoroutinesPermissionManager : Fragment() {

    private var continuation: CancellableContinuation<Map<String, PermissionState>>? = null

    // Reads the requested permissions from the fragment arguments, falling back to an empty array
    private val permissions: Array<String> by BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val key = PERMISSIONS_EXTRA
        val value = thisRef.arguments?.get(key) ?: arrayOf<String>()
        @Suppress("UNCHECKED_CAST")
        value as? Array<String> ?: throw ClassCastException("Property for $key has different class type")
    }
    private val isRationaleCache = hashMapOf<String, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a continuation, for example in an instance the framework recreated, no caller is
        // waiting, so the fragment removes itself and asks for nothing.
        if (continuation == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return
        }
        // Rationale flags are taken before the request, because the system can change them once
        // the user answers.
        permissions.forEach { isRationaleCache[it] = shouldShowRequestPermissionRationale(it) }
        requestPermissions(permissions, PERMISSION_REQUEST_CODE)
    }

    @Deprecated("The annotation added to ignore compiler error")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result marks an interrupted request. The caller stays suspended until onDestroy
        // cancels it.
        if (requestCode != PERMISSION_REQUEST_CODE || permissions.isEmpty()) return
        val permissionsResults = mutableMapOf<String, PermissionState>()
        permissions.forEachIndexed { index, permission ->
            val state = when {
                grantResults[index] == PERMISSION_GRANTED -> PermissionState.GRANTED
                shouldShowRequestPermissionRationale(permission) -> PermissionState.DENIED
                isRationaleCache[permission] == true -> PermissionState.PERMANENTLY_DENIED
                else -> PermissionState.PERMANENTLY_DENIED
            }
            permissionsResults[permission] = state
        }
        lifecycleScope.launch {
            continuation?.resume(permissionsResults)
            // Removing the fragment leads to onDestroy, where the resumed continuation is no
            // longer active and is left alone.
            parentFragmentManager.beginTransaction().remove(this@CoroutinesPermissionManager).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isActive check means a caller already resumed with results is not resumed again with
        // an exception.
        continuation?.takeIf { it.isActive }?.resumeWithException(CancellationException())
    }

    companion object {
        suspend fun requestPermissions(activity: FragmentActivity, permissions: Array<String>): Map<String, PermissionState> {
            return suspendCancellableCoroutine { continuation ->
                val fragmentManager = activity.supportFragmentManager
                val permissionManage = CoroutinesPermissionManager()
                    .withArgs(PERMISSIONS_EXTRA to permissions).apply {
                        // A retained instance keeps the same object, and with it the continuation,
                        // across configuration changes.
                        retainInstance = true
                        this.continuation = continuation
                    }
                fragmentManager.beginTransaction().add(permissionManage, TAG).commit()
            }
        }
    }
}
