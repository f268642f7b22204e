/*
 * Hosts a QR scanner screen: it embeds one child scanner chosen by scannerType, asks for camera
 * permission on resume, and then either starts the camera preview or swaps in a denied placeholder
 * with a retry button. A picked gallery image goes to ScanQrPresenter, which answers through
 * returnQrData or showInvalidQrDialog, while the ZXing child also calls returnQrData directly on a
 * camera hit. The child is reached only through the scanQrCallback field set in onViewCreated, so
 * every preview call needs the view to have been created first. Callbacks given to create are held
 * only in fields and stay null on an instance built any other way.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.ui

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kz.valrinix.aitupay.common.uikit.actions.TextContainer
import kz.valrinix.aitupay.common.uikit.permissions.PermissionDeniedDialog
import kz.valrinix.aitupay.common.uikit.permissions.PermissionState
import kz.valrinix.aitupay.common.uikit.permissions.PermissionsDialog
import kz.valrinix.aitupay.common.uikit.permissions.PermissionsUtil
import kz.valrinix.aitupay.common.uikit.util.colorFromTheme
import kz.valrinix.aitupay.common.uikit.util.showInfoDialog
import kz.valrinix.aitupay.mapper.common.core.util.viewbinding.FragmentViewBinder
import kz.valrinix.aitupay.mapper.common.core.util.viewbinding.FragmentViewBindingPropertyDelegate
import kz.valrinix.aitupay.mapper.common.ui.mvp.FragmentLifecycleObserver
import kz.valrinix.aitupay.mapper.qr.screen.scan.R
import kz.valrinix.aitupay.mapper.qr.screen.scan.databinding.FragmentQrScanBinding
import kz.valrinix.aitupay.mapper.qr.screen.scan.mlkit.ScanQrMlKitFragment
import kz.valrinix.aitupay.mapper.qr.screen.scan.zxing.ScanQrZxingFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

private const val REQUEST_CODE_STORAGE = 55

@OptIn(KoinInternalApi::class)
class ScanQrFragment : Fragment(R.layout.fragment_qr_scan), ScanQrContract.View, PermissionsDialog.Callback {

    companion object {
        /**
         * Request code that ties the chooser started in openGallery to the check in
         * onActivityResult.
         */
        private const val PICK_IMAGE_REQUEST = 55

        /**
         * errorCallback becomes closeCallback, which runs only when the close button is tapped.
         * The values live in plain fields, not in the arguments bundle, so the instance is
         * retained across a configuration change to keep them.
         */
        fun create(
            showGalleryButton: Boolean = true,
            scannerType: ScannerType = ScannerType.ZXING,
            successCallback: (data: String) -> Unit,
            errorCallback: () -> Unit,
            permissionCallback: PermissionStateCallback? = null
        ): ScanQrFragment {
            return ScanQrFragment().apply {
                retainInstance = true
                this.showGalleryButton = showGalleryButton
                this.scannerType = scannerType
                this.successCallback = successCallback
                this.closeCallback = errorCallback
                this.permissionCallback = permissionCallback
            }
        }
    }

    private val binding: FragmentQrScanBinding by FragmentViewBindingPropertyDelegate(
        FragmentViewBinder(FragmentQrScanBinding::class.java)::bind
    )

    // Presenter is resolved through Koin from this fragment's view model store
    private val presenter: ScanQrPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // The trailing also block runs while the fragment is constructed and receives the Lazy
        // holder, not the presenter, so the observer is added to the lifecycle before any
        // presenter exists; in this class the presenter itself is first read in onActivityResult.
        resolveViewModel(
            ScanQrPresenter::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }
    /**
     * Both are set only by create; an instance built any other way shows the gallery button and
     * uses ZXing.
     */
    private var showGalleryButton = true
    private var scannerType = ScannerType.ZXING

    /**
     * Set in onViewCreated to the embedded child scanner; any call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scanQrCallback: ScanQrCallback
    private var successCallback: ((data: String) -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    private var permissionCallback: PermissionStateCallback? = null

    /**
     * False until the first onResume starts the request; later resumes re-read the current camera
     * status instead of requesting again.
     */
    private var isPermissionsRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child manager may already hold the scanner under this tag after recreation; reusing
        // it avoids adding a second scanner to the same container, and scannerType is then not
        // consulted.
        val restored = childFragmentManager.findFragmentByTag("tag")
        if (restored is ScanQrCallback) {
            scanQrCallback = restored
        } else {
            val fragment = when (scannerType) {
                ScannerType.ML_KIT -> ScanQrMlKitFragment()
                ScannerType.ZXING -> ScanQrZxingFragment()
            }

            scanQrCallback = fragment

            childFragmentManager.beginTransaction()
                .add(R.id.actualScanQrFragment, fragment, "tag")
                .commit()
        }

        binding.selectFromPhotosButton.setOnClickListener { openGallery() }
        // Close only runs closeCallback; nothing here removes the fragment itself.
        binding.closeButton.setOnClickListener { closeCallback?.invoke() }
    }

    /**
     * Inflation uses a context wrapped in PayTheme, so the layout resolves theme attributes from
     * that style.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(ContextThemeWrapper(requireContext(), R.style.PayTheme))
    }

    override fun onResume() {
        super.onResume()

        // Returning from the permission prompt or from settings lands here, so the screen follows
        // whatever status the user left.
        if (isPermissionsRequested) {
            onCameraPermissionResult(PermissionsUtil.getPermissionStatus(this, Manifest.permission.CAMERA))
        } else {
            isPermissionsRequested = true

            // The host's request callback fires only when the camera is not yet granted, but the
            // request itself always goes out; on this first pass the scanner starts only once a
            // result reaches onPermissionsResult.
            val permissionWasGranted = PermissionsUtil.isGranted(requireContext(), Manifest.permission.CAMERA)
            if (!permissionWasGranted) {
                permissionCallback?.onPermissionsRequest()
            }

            PermissionsDialog.requestPermissions(this, listOf(Manifest.permission.CAMERA))
        }
    }

    override fun onPermissionsResult(state: Map<String, PermissionState>, payload: Any?) {
        // The host gets the whole map first; the screen then reacts only to the CAMERA entry and
        // stays as it is if that key is missing.
        permissionCallback?.onPermissionsResult(state)
        state[Manifest.permission.CAMERA]?.let { onCameraPermissionResult(it) }
    }

    private fun onCameraPermissionResult(state: PermissionState) {
        // GRANTED starts the preview; DENIED and PERMANENTLY_DENIED both swap the camera for the
        // placeholder and differ only in what the retry button does; any other state leaves the
        // layout untouched.
        when (state) {
            PermissionState.GRANTED -> triggerQrScanner()

            PermissionState.DENIED -> {
                binding.actualScanQrFragment.isVisible = false
                binding.scanQrHelperTextView.isVisible = false
                binding.cameraPermissionDeniedPlaceholder.isVisible = true
                binding.cameraPermissionRequestButton.isVisible = true
                // setOnClickListener replaces the earlier listener, so repeated results leave a
                // single retry action.
                binding.cameraPermissionRequestButton.setOnClickListener {
                    permissionCallback?.onPermissionsRequest()
                    PermissionsDialog.requestPermissions(this, listOf(Manifest.permission.CAMERA))
                }
                binding.selectFromPhotosButton.isVisible = showGalleryButton
                // The placeholder uses theme colors; hideCameraNotAvailablePlaceholder switches
                // back to white text on black.
                binding.selectFromPhotosButton.setTextColor(colorFromTheme(R.attr.colorSecondary))
                binding.container.setBackgroundColor(colorFromTheme(R.attr.colorPrimary))
            }

            PermissionState.PERMANENTLY_DENIED -> {
                binding.actualScanQrFragment.isVisible = false
                binding.scanQrHelperTextView.isVisible = false
                binding.cameraPermissionDeniedPlaceholder.isVisible = true
                binding.cameraPermissionRequestButton.isVisible = true
                // The platform does not prompt again for a permanently denied permission, so this
                // button opens PermissionDeniedDialog instead of re-requesting.
                binding.cameraPermissionRequestButton.setOnClickListener {
                    permissionCallback?.onPermissionsRequest()
                    PermissionDeniedDialog.show(
                        this,
                        listOf(Manifest.permission.CAMERA),
                        TextContainer(R.string.camera_permission_alert_title),
                        TextContainer(R.string.camera_permission_alert_message)
                    )
                }
                binding.selectFromPhotosButton.isVisible = showGalleryButton
                binding.selectFromPhotosButton.setTextColor(colorFromTheme(R.attr.colorSecondary))
                binding.container.setBackgroundColor(colorFromTheme(R.attr.colorPrimary))
            }

            else -> Unit
        }
    }

    /**
     * The camera container is made visible before the preview starts, undoing any placeholder left
     * by an earlier denial.
     */
    private fun triggerQrScanner() {
        hideCameraNotAvailablePlaceholder()

        scanQrCallback.startCameraPreview()
    }

    /**
     * Same layout as the denied states, but the retry button runs the caller's onRetryListener
     * instead of a permission request.
     */
    private fun showCameraNotAvailablePlaceholder(onRetryListener: () -> Unit) {
        binding.actualScanQrFragment.isVisible = false
        binding.scanQrHelperTextView.isVisible = false

        binding.cameraPermissionDeniedPlaceholder.isVisible = true
        binding.cameraPermissionRequestButton.isVisible = true
        binding.cameraPermissionRequestButton.setOnClickListener { onRetryListener() }
        binding.selectFromPhotosButton.isVisible = showGalleryButton
        binding.selectFromPhotosButton.setTextColor(colorFromTheme(R.attr.colorSecondary))
        binding.container.setBackgroundColor(colorFromTheme(R.attr.colorPrimary))
    }

    private fun hideCameraNotAvailablePlaceholder() {
        binding.actualScanQrFragment.isVisible = true
        binding.scanQrHelperTextView.isVisible = true

        binding.cameraPermissionDeniedPlaceholder.isVisible = false
        binding.cameraPermissionRequestButton.isVisible = false
        // Gallery visibility depends only on showGalleryButton in every layout, so picking an
        // image stays possible without camera access.
        binding.selectFromPhotosButton.isVisible = showGalleryButton
        binding.selectFromPhotosButton.setTextColor(Color.WHITE)
        binding.container.setBackgroundColor(Color.BLACK)
    }

    /**
     * Asks for any image type through ACTION_GET_CONTENT wrapped in a chooser; the picked item
     * comes back to onActivityResult under PICK_IMAGE_REQUEST.
     */
    private fun openGallery() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST)
    }

    @Deprecated("The annotation added to ignore compiler error")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks, other request codes and a missing result intent all end here with
        // nothing shown.
        if (resultCode != RESULT_OK || requestCode != PICK_IMAGE_REQUEST || data == null) {
            return
        }

        val imageUri = data.data

        // A result without a content Uri is ignored, so no invalid-QR dialog appears in that case.
        if (imageUri != null) {
            presenter.scanQrFromImage(imageUri)
        }
    }

    /**
     * Called by the presenter after a gallery decode and directly by the ZXing child on a camera
     * hit; with no successCallback the text is dropped.
     */
    override fun returnQrData(data: String) {
        successCallback?.invoke(data)
    }

    /**
     * The preview stops right after the dialog is shown, so the camera does not decode behind it;
     * the dialog's action resumes scanning.
     */
    override fun showInvalidQrDialog() {
        showInfoDialog(R.string.qr_try_again) {
            scanQrCallback.resumeCameraPreview()
        }

        scanQrCallback.stopCameraPreview()
    }

    /**
     * Lets the host restart scanning through the embedded child; like every scanQrCallback call it
     * needs onViewCreated to have run.
     */
    fun resumeCameraPreview() {
        scanQrCallback.resumeCameraPreview()
    }

}
