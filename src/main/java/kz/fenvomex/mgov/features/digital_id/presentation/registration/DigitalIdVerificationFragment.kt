/*
 * Shows a Digital ID user's name and IIN, with the current time, for confirmation, and then moves
 * on to creating a PIN code. The user comes in as a parcelable under "user_data" and is read when
 * the arguments are set. Pressing next asks the activity-scoped view model to create a PIN code. A
 * PinCode state then opens PinCodeActivity with the profile, password and SSO, and finishes the
 * current activity. Views are bound before the data is filled and before the observer is
 * registered.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

class DigitalIdVerificationFragment : BaseFragment(), Injectable {

    private lateinit var buttonNext: ButtonView
    private lateinit var toolbar: MGovToolbar
    /**
     * Null when there are no arguments or no "user_data" entry; the name fields then stay unset
     * and the next button does nothing.
     */
    private var digitalIdUser: DigitalIdUser? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DigitalIdViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DigitalIdViewModel::class.java)
    }

    private lateinit var tvFullName: TextView
    private lateinit var tvIdCardNumber: TextView
    private lateinit var tvDate: TextView

    /**
     * Reading the user here means every place that sets arguments also fills digitalIdUser,
     * including newInstance.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        digitalIdUser = args?.getParcelable<DigitalIdUser>("user_data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_digital_id_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(q19.kenes_widget.R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            val activity = requireActivity() as FaceIdContainerActivity
            // The back press runs first, then the close animation extension is applied to the same
            // activity.
            activity.onBackPressed()
            activity.closeWithAnimation()
        }
        tvFullName = view.findViewById(R.id.tvFullName)
        tvIdCardNumber = view.findViewById(R.id.tvIdCardNumber)
        tvDate = view.findViewById(R.id.tvDate)

        buttonNext = view.findViewById(R.id.buttonNext)
        buttonNext.setOnClickListener {
            // With no user data, a click has no effect.
            if (digitalIdUser != null) {
                // The password is read from the arguments at click time and is passed on as null
                // if it is absent.
                viewModel.createPinCode(arguments?.getString("password"))
            }
        }
    }

    private fun setData() {
        digitalIdUser?.let {
            // Each step is a safe call, so a missing documents, idCard or digitalIdData level
            // leaves the field with null text.
            tvFullName.text = it.documents?.idCard?.digitalIdData?.fullName
            tvIdCardNumber.text = it.documents?.idCard?.digitalIdData?.iin
        }
        // This is captured once, when the view is created, in 24-hour time followed by day, short
        // month name and year, and it is not refreshed later.
        tvDate.text = TimeUtils.formatMillisecondsToTimestamp(
            System.currentTimeMillis(),
            "HH:mm, dd MMM yyyy"
        )
        // The shared view model also emits states meant for other fragments; the else branch
        // ignores them here.
        viewModel.digitalIdLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is DigitalIdViewModel.State.PinCode -> {
                    openPinCodeScreen(it.profileData,it.password,it.sso)
                }
                is DigitalIdViewModel.State.Error -> {
                    showToast(it.error.localizedMessage ?: getString(R.string.common_error))
                }
                else -> {}
            }
        })
    }

    private fun openPinCodeScreen(
        profileData: ProfileData?,
        password: String?,
        sso: String?
    ) {
        // The same password goes under both "password" and "signPassword". "reset_pin_code" set to
        // false, together with the SCREEN value, asks the PIN activity for creation rather than
        // reset.
        val bundle = bundleOf(
            "reset_pin_code" to false,
            "sso" to sso,
            "password" to password,
            "signPassword" to password,
            "user_data" to profileData,
            "SCREEN" to "PIN_CODE_CREATE_VIEW"
        )
        // Only the keys are logged; the values hold credentials
        logger("pincode_obs_args_put", bundle.keySet().toString())
        PinCodeActivity.start(context, null, bundle)
        // Finishing the host activity removes the Digital ID flow, so backing out of the PIN
        // screen does not come back here.
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null) = DigitalIdVerificationFragment().apply {
            // A null bundle is allowed; the setArguments override then leaves digitalIdUser null.
            arguments = data
        }
    }
}
