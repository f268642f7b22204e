/*
 * Shows the intro screen before face capture in the digital ID flow: it inflates its layout, binds
 * the views and picks the description and toolbar title from the "is_register" argument. Pressing
 * next checks the camera permission. If it is granted, the fragment asks the host activity to open
 * and show its face bottom sheet. Otherwise it requests the permission and makes the same two
 * calls once every result comes back granted. The policy link opens a policy screen in
 * ContainerActivity. Several casts require the host to be FaceIdContainerActivity.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.RegistrationProgressView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

/**
 * Implements Injectable so viewModelFactory is set by injection; it must be filled before
 * viewModel is first read.
 */
class DigitalIdInfoFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity rather than the fragment, so other fragments of the same
     * FaceIdContainerActivity get the same DigitalIdViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[DigitalIdViewModel::class.java]
    }
    /**
     * Falls back to true both when arguments is null and when the key is absent, so the
     * registration texts are the default.
     */
    private val isRegister by lazy { arguments?.getBoolean("is_register", true) ?: true }

    private lateinit var toolbar: MGovToolbar
    private lateinit var buttonNext: ButtonView
    private lateinit var registrationProgressView: RegistrationProgressView
    private lateinit var policyAgreementAcceptText: TextView
    private lateinit var tvDesc: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_digital_id_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 131 is the camera permission request sent from openFaceId()
        if (requestCode == 131 &&
            grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ){
            (requireActivity() as FaceIdContainerActivity).apply {
                // Opens the sheet before showing it, matching the order used in openFaceId().
                openFaceIdBottomSheet()
                showBottomSheet()
            }
        }
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        // The toolbar's back arrow delegates to the host's back handling and then runs the closing
        // animation on that activity.
        toolbar.setNavigationOnClickListener {
            (requireActivity() as FaceIdContainerActivity).run {
                onBackPressed()
                closeWithAnimation()
            }
        }

        registrationProgressView = view.findViewById(R.id.registrationProgressView)

        buttonNext = view.findViewById(R.id.buttonNext)
        buttonNext.setOnClickListener {
            openFaceId()
        }

        policyAgreementAcceptText = view.findViewById(R.id.policyAgreementText2)
        val textPart2 = getString(R.string.policy_agreement_accept_part2)
        // The tap action passes SCREEN = "POLICY_AGREEMENT_VIEW" in a bundle and launches
        // ContainerActivity from this fragment with request code 145.
        policyAgreementAcceptText.setSpannableTextWithColor(
            textPart2,
            R.color.black300,
            action = {
                val args = Bundle().apply {
                    putString("SCREEN", "POLICY_AGREEMENT_VIEW")
                }
                ContainerActivity.start(
                    fragment = this,
                    bundle = args,
                    requestCode = 145
                )
            }
        )

        tvDesc = view.findViewById(R.id.tvDesc)
        // True shows the registration description and title; false shows the alternate description
        // with the request title.
        if (isRegister) {
            tvDesc.setText(R.string.eds_registration_process_info)
            toolbar.setTitle(R.string.title_registration)
        } else {
            tvDesc.setText(R.string.eds_registration_process_info_2)
            toolbar.setTitle(R.string.eds_request_title)
        }
    }

    private fun setData() {
        // Marks this screen as step one of two with the progress bar at 0 percent.
        registrationProgressView.setProgress(R.string.title_1_of_2)
        registrationProgressView.setProgressPercent(0)
    }

    private fun openFaceId() {

        // When the permission is already held, the sheet opens immediately; otherwise the flow
        // continues in onRequestPermissionsResult with code 131.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            (requireActivity() as FaceIdContainerActivity).apply {
                openFaceIdBottomSheet()
                showBottomSheet()
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 131)
        }


    }

    companion object {
        @JvmStatic
        fun newInstance(
            activityData: Bundle? = null
        ) = DigitalIdInfoFragment().apply {
            // The given bundle becomes the arguments as is, so passing null leaves isRegister at
            // its true default.
            arguments = activityData
        }
    }
}
