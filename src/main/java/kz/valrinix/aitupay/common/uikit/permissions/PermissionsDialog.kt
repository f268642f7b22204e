package kz.valrinix.aitupay.common.uikit.permissions

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.fragment.app.Fragment
import kz.valrinix.aitupay.mapper.common.core.ui.util.withArgs

private const val PERMISSIONS_DIALOG_TAG = "TAG_PermissionsDialog"
private const val PERMISSIONS_DIALOG_REQUEST_CODE = 43

/**
 * Headless child fragment that asks the system for permissions and reports each one's state to
 * its parent fragment, which implements [Callback].
 */
@Suppress("DEPRECATION")
class PermissionsDialog : Fragment() {

    interface Callback {
        fun onPermissionsResult(state: Map<String, PermissionState>, payload: Any?)
    }

    private var payload: Any? = null

    private val permissions: Array<String>
        get() = requireArguments().getStringArray(PERMISSIONS_EXTRA) ?: emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept across configuration changes so the payload reaches the parent callback.
        retainInstance = true
        // A restored instance has no pending request of its own.
        if (savedInstanceState == null) {
            requestPermissions(permissions, PERMISSIONS_DIALOG_REQUEST_CODE)
        }
    }

    @Deprecated("The annotation added to ignore compiler error")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSIONS_DIALOG_REQUEST_CODE || permissions.isEmpty()) return
        val states = permissions.mapIndexed { index, permission ->
            permission to when {
                grantResults[index] == PERMISSION_GRANTED -> PermissionState.GRANTED
                // Still asking for a rationale after a refusal means the user may be asked again.
                shouldShowRequestPermissionRationale(permission) -> PermissionState.DENIED
                else -> PermissionState.PERMANENTLY_DENIED
            }
        }.toMap()
        (parentFragment as? Callback)?.onPermissionsResult(states, payload)
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        fun requestPermissions(fragment: Fragment, permissions: List<String>, payload: Any? = null) {
            val dialog = PermissionsDialog()
                .withArgs(PERMISSIONS_EXTRA to permissions.toTypedArray())
                .apply { this.payload = payload }
            fragment.childFragmentManager.beginTransaction()
                .add(dialog, PERMISSIONS_DIALOG_TAG)
                .commit()
        }
    }
}
