/*
 * Runs the face identity check flow. When launched with SCREEN set to
 * DIGITAL_ID_REGISTRATION_PART_1, it makes sure camera permission is held, places the verification
 * sheet fragment in the bottom container and expands the sliding panel. A permission granted later
 * takes the same path through onRequestPermissionsResult. Hosted screens then call startAgain,
 * hideBottomSheet, openEdsCreation or openEdsVerification to move on; the last two swap the
 * fragment in the main container with synchronous commits. The companion start functions build the
 * launch intent, copy in extras and flags, and pick the opening animation.
 */
package kz.fenvomex.mgov.features.digital_id.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.extensions.openWithAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.presentation.bottom.VerifyIdentityBottomSheetContainerFragment
import kz.fenvomex.mgov.features.digital_id.presentation.registration.DigitalIdVerificationFragment
import kz.fenvomex.mgov.features.digital_id.presentation.registration.EdsReleaseFragment

class FaceIdContainerActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Returned from androidInjector, so fragments hosted here are injected through this activity's
     * component.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which must come after injection has set viewModelFactory.
     */
    private val viewModel: DigitalIdViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DigitalIdViewModel::class.java]
    }

    /**
     * Looked up on first use, so it only resolves after setContentView has run in onCreate.
     */
    private val slidingUpPanel: SlidingUpPanelLayout by lazy { findViewById(R.id.slidingUpPanel) }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // camera permission request
            131 -> if (grantResults.isNotEmpty()) {
                // Zero is PERMISSION_GRANTED. On any denial nothing opens and the panel is left as
                // it is. The sheet opens with the VERIFY_DID flag reread from the intent.
                if (grantResults.all { it == 0 }) {
                    openFaceIdBottomSheet(intent?.extras?.getBoolean("VERIFY_DID", false))
                    showBottomSheet()
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_id_container)

        // Any other SCREEN value, or none at all, leaves the activity with no fragment added and
        // the panel untouched.
        val screenName = intent.extras?.getString("SCREEN")
        // A missing key gives false, but missing extras give null, and openFaceIdBottomSheet then
        // leaves the flag out of the fragment's arguments.
        val verifyDID = intent?.extras?.getBoolean("VERIFY_DID", false)
        when (screenName) {
            "DIGITAL_ID_REGISTRATION_PART_1" -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openFaceIdBottomSheet(verifyDID)
                    showBottomSheet()
                } else {
                    // Runtime requests exist only from API 23. The code 131 is the one
                    // onRequestPermissionsResult matches before it opens the sheet, and only when
                    // every result is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            131
                        )
                }
            }

            else -> {}
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Null omits VERIFY_DID from the arguments, while the default false stores it explicitly.
     * commitNow attaches the fragment before the call returns, so a following showBottomSheet
     * expands a panel that already has content.
     */
    fun openFaceIdBottomSheet(verifyDid: Boolean? = false) {
        val bundle = Bundle()
        if (verifyDid!=null) {
            bundle.putBoolean("VERIFY_DID", verifyDid)
        }

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.digitalIdBottomContainer,
                VerifyIdentityBottomSheetContainerFragment.newInstance(bundle)
            )
            .commitNow()
    }

    /**
     * After clearBackStack, the sheet reopens with VERIFY_DID set to false, whatever the launch
     * intent carried. The panel state is not changed here.
     */
    fun startAgain() {
        clearBackStack()
        openFaceIdBottomSheet()
    }

    fun showBottomSheet() {
        slidingUpPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    /**
     * Only the panel state changes; the fragment in the bottom container stays attached.
     */
    fun hideBottomSheet() {
        slidingUpPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
    }

    /**
     * Replaces whatever is in faceIdContainer. No addToBackStack is called, so Back does not
     * return to the previous fragment.
     */
    fun openEdsCreation(user: DigitalIdUser, isRegisteredIdp: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("user_data", user)
        bundle.putBoolean("is_register", isRegisteredIdp)

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.faceIdContainer,
                EdsReleaseFragment.newInstance(bundle)
            )
            .commitNow()
    }

    /**
     * Shows the user's verified data before the PIN is set; the password of the new account goes
     * along for the PIN screen.
     */
    fun openEdsVerification(user: DigitalIdUser?, email: String?, password: String) {
        // User and email may be null; a null value is stored under its key rather than the key
        // being skipped.
        val bundle = Bundle()
        bundle.putParcelable("user_data", user)
        bundle.putString("email", email)
        bundle.putString("password", password)

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.faceIdContainer,
                DigitalIdVerificationFragment.newInstance(bundle)
            )
            .commitNow()
    }

    companion object {

        /**
         * A null context returns at once. The intent is launched, and the animation played, only
         * when the context is an Activity; any other context builds the intent and drops it.
         */
        fun start(
            context: Context?,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE,
            flag: Int? = null
        ) {
            val intent = Intent(context ?: return, FaceIdContainerActivity::class.java)
            // Extras copied from bundle next can overwrite this key, and flag replaces all intent
            // flags rather than adding to them.
            intent.putExtra("animation", animationType)
            bundle?.let { intent.putExtras(it) }
            flag?.let { intent.flags = it }
            if (context is Activity) {
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivityForResult(intent, requestCode)
                }
                // Runs after the launch; any type other than SLIDE and SLIDE_UP calls neither
                // extension.
                when (animationType) {
                    NavigationAnimation.SLIDE -> {
                        context.openWithAnimation()
                    }
                    NavigationAnimation.SLIDE_UP -> {
                        context.openWithSlideUpAnimation()
                    }
                    else -> {}
                }
            }
        }

        fun start(
            fragment: Fragment?,
            bundle: Bundle? = null,
            requestCode: Int? = null,
            animationType: NavigationAnimation = NavigationAnimation.SLIDE,
            flag: Int? = null
        ) {
            // A null fragment, or one not attached to an activity, returns without launching.
            // Because the launch goes through the fragment, a request code sends the result back
            // to that fragment.
            val intent = Intent(fragment?.activity ?: return, FaceIdContainerActivity::class.java)
            intent.putExtra("animation", animationType)
            bundle?.let { intent.putExtras(it) }
            flag?.let { intent.flags = it }
            if (requestCode == null) {
                fragment?.startActivity(intent)
            } else {
                fragment?.startActivityForResult(intent, requestCode)
            }
            when (animationType) {
                NavigationAnimation.SLIDE -> {
                    fragment?.activity?.openWithAnimation()
                }
                NavigationAnimation.SLIDE_UP -> {
                    fragment?.activity?.openWithSlideUpAnimation()
                }
                else -> {}
            }
        }
    }
}
