/*
 * Runs a QR scan as a suspending call. requestQrData creates a retained fragment, stores the
 * caller's continuation in it, adds it over the activity's content with a back-stack entry, and
 * suspends. In onCreate the fragment shows the scanner and later resumes the continuation, either
 * with the scanned string or with a CancellationException on back press, scanner cancel or
 * destruction. Each ending then pops the back-stack entry tagged TAG. Camera permission prompts
 * and their outcomes are relayed through PermissionClient.
 */
package kz.valrinix.aitupay.mapper.web.qr

import android.Manifest
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kz.valrinix.aitupay.common.uikit.permissions.PermissionState
import kz.valrinix.aitupay.mapper.common.core.ui.navigation.replaceScreen
import kz.valrinix.aitupay.mapper.qr.screen.scan.R
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.PermissionStateCallback
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScanQrFragment
import kz.valrinix.aitupay.mapper.qr.screen.scan.ui.ScannerType
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionStateInfo
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionType
import kz.valrinix.aitupay.mapper.web.core.client.PermissionClient
import kz.valrinix.aitupay.mapper.web.qr.model.ScanQrRequest
import org.koin.android.ext.android.inject

/**
 * Serves as both the fragment tag and the back-stack entry name, so popBackStack(TAG,
 * POP_BACK_STACK_INCLUSIVE) removes this manager together with anything pushed above it.
 */
private const val TAG = "TAG_ScanQrManager"

class ScanQrManager : Fragment(R.layout.fragment_container) {

    private val permissionClient: PermissionClient by inject()

    private lateinit var scanQrRequest: ScanQrRequest
    private lateinit var scannerType: ScannerType
    /**
     * Set by requestQrData before the commit. It is a plain field, so it survives only while the
     * instance is retained, and the null check in onCreate relies on that.
     */
    var continuation: CancellableContinuation<String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored without a waiting caller (e.g. after process death): nothing to deliver to
        if (continuation == null) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }

        // Registered with this fragment as owner, so the back press cancels the scan only while
        // this manager is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            cancelAndReturnBack()
        }

        val scanQrFragment = ScanQrFragment.create(scanQrRequest.showGallery, scannerType,
            { result ->
                lifecycleScope.launch {
                    // Resumption runs in the fragment's lifecycle scope, which is on the main
                    // thread. It does not run once that scope is cancelled on destroy. The result
                    // may be null.
                    continuation?.resume(result)
                    parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            },
            {
                cancelAndReturnBack()
            },
            object : PermissionStateCallback {
                override fun onPermissionsRequest() {
                    // Forwards the scanner's camera permission request to PermissionClient.
                    permissionClient.sendPermissionStateRequest(PermissionType.CAMERA)
                }

                override fun onPermissionsResult(stateMap: Map<String, PermissionState>) {
                    // Only the camera entry is reported, and nothing is sent if the map lacks it.
                    // For example, PERMANENTLY_DENIED is sent as DENIED_PERMANENTLY.
                    stateMap[Manifest.permission.CAMERA]?.let { cameraState ->
                        permissionClient.sendPermissionState(
                            PermissionType.CAMERA,
                            when (cameraState) {
                                PermissionState.GRANTED -> PermissionStateInfo.ALLOWED
                                PermissionState.DENIED -> PermissionStateInfo.DENIED
                                PermissionState.PERMANENTLY_DENIED -> PermissionStateInfo.DENIED_PERMANENTLY
                            }
                        )
                    }
                }
            }
        )

        replaceScreen(scanQrFragment)
    }

    private fun cancelAndReturnBack() {
        continuation?.apply {
            // The isActive check keeps an already resumed continuation from being resumed again,
            // which would throw an IllegalStateException.
            if (isActive) {
                resumeWithException(CancellationException())
            }
        }
        parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases a caller still suspended when the fragment is destroyed without a result; the
        // caller then receives a CancellationException.
        continuation?.apply {
            if (isActive) {
                resumeWithException(CancellationException())
            }
        }
    }


    companion object {

        /**
         * Suspends until the scan ends and returns the scanned text, or throws
         * CancellationException if the screen is cancelled. It uses commit(), so the activity must
         * not have saved its state yet.
         */
        suspend fun requestQrData(
            activity: FragmentActivity,
            scanQrRequest: ScanQrRequest,
            scannerType: ScannerType
        ): String? = suspendCancellableCoroutine<String?> { continuation ->
            ScanQrManager().apply {
                // Keeps this instance, and with it the continuation, request and scanner type,
                // across configuration changes. Without it a recreated fragment would hit the null
                // check in onCreate and close.
                retainInstance = true
                this.continuation = continuation
                this.scanQrRequest = scanQrRequest
                this.scannerType = scannerType
            }.also { newScanQrManager ->
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, newScanQrManager, TAG)
                    .addToBackStack(TAG)
                    .commit()
            }
        }
    }
}
