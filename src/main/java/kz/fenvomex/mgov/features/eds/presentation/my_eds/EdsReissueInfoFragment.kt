/*
 * Shows the state of an EDS reissue request and lets the user go on to set new keys. Arguments may
 * carry a "paths" map, and a non-empty map opens the screen already in its done state. After the
 * views are bound, setData asks EdsViewModel for the profile, the request number and the
 * production status. It then reacts to each ResultData on liveData, filling in the name, IIN and
 * request number, or switching to done when EdsSuccessCreated brings paths. The set-keys button
 * launches PinCodeActivity, passes the paths to removeOldEds, clears stored EDS data and finishes
 * the host activity.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

class EdsReissueInfoFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var setKeys: ButtonView
    private lateinit var tvIin: TextView
    private lateinit var tvFullName: TextView
    private lateinit var qrVerification: RelativeLayout
    private lateinit var requestNumber: TextView
    private lateinit var requestStatusText: TextView
    private lateinit var requestStatusDate: TextView
    private lateinit var requestDate: TextView
    private lateinit var exitButton: ImageView
    private lateinit var instructionView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var inProcessLayout: LinearLayout
    private lateinit var keyInfoLayout: View
    /**
     * Filled from arguments in onCreate or replaced by EdsSuccessCreated; a non-empty map marks
     * the request as done and is what removeOldEds later receives.
     */
    private var paths: HashMap<String, String> = hashMapOf()
    /**
     * Kept from the last non-null ProfileResult so openReissueEdsScreen can parcel it; stays null
     * if no profile has arrived when the button is pressed.
     */
    private var profileData: ProfileData? = null

    /**
     * Created on first access in setData, after injection has set viewModelFactory; reading it
     * earlier would hit the uninitialized lateinit.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(EdsViewModel::class.java)
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments and is read in onCreate; null leaves paths
         * as an empty map.
         */
        fun newInstance(data: Bundle? = null) = EdsReissueInfoFragment().apply {
            arguments = data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only the key's presence is checked; the stored value is then taken as a HashMap of
            // strings.
            if (it.containsKey("paths")) {
                val paths = it.getSerializable("paths")
                this.paths = paths as HashMap<String, String>
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_eds_reissue_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Runs after bindViews because the observer writes into the bound views.
        setData()
    }

    private fun bindViews(view: View) {
        requestNumber = view.findViewById(R.id.requestNumber)
        exitButton = view.findViewById(R.id.exitButton)
        requestStatusText = view.findViewById(R.id.requestStatusText)
        requestStatusDate = view.findViewById(R.id.requestStatusDate)
        requestDate = view.findViewById(R.id.requestDate)
        qrVerification = view.findViewById(R.id.qrVerification)
        tvFullName = view.findViewById(R.id.tvFullName)
        tvIin = view.findViewById(R.id.tvIin)
        instructionView = view.findViewById(R.id.tv_instruction)
        descriptionView = view.findViewById(R.id.tv_description)
        inProcessLayout = view.findViewById(R.id.inProcessLayout)
        keyInfoLayout = view.findViewById(R.id.key_inform_layout)
        setKeys = view.findViewById(R.id.set_keys)

        setKeys.setOnClickListener {
            openReissueEdsScreen()
        }
        exitButton.setOnClickListener {
            (activity as EdsActivity).also {
                it.finish()
                it.closeWithAnimation()
            }
        }
        qrVerification.setOnClickListener { }
        // Paths given as arguments mean the keys already exist. Unlike the EdsSuccessCreated
        // branch, this one also hides the instruction and description texts.
        if (paths.isNotEmpty()) {
            requestStatusText.text = view.resources.getString(R.string.done)
            requestStatusText.setTextColor(view.resources.getColor(R.color.checked_color))
            setKeys.visibility = View.VISIBLE
            keyInfoLayout.visibility = View.VISIBLE
            instructionView.visibility = View.GONE
            descriptionView.visibility = View.GONE
        }
    }

    private fun setData() {
        viewModel.getUserData()
        viewModel.getRequestNumber()
        // All three requests are sent before the observer is attached, and their results come back
        // only through liveData.
        viewModel.checkEdsProductionStatus(true)
        viewModel.liveData.observe(viewLifecycleOwner, {
            when (it) {
                is EdsViewModel.ResultData.ShowLoading -> {
                    showProgress()
                }
                is EdsViewModel.ResultData.HideLoading -> {
                    dismissProgress()
                }
                is EdsViewModel.ResultData.ProfileResult -> {
                    val profileData = it.profileData
                    if (profileData != null) {
                        this.profileData = profileData
                        setProfileData(profileData)
                    }
                }
                is EdsViewModel.ResultData.Error -> {
                    // A null or empty message falls back to the generic common_error string.
                    if (it.error.isNullOrEmpty()) {
                        showToast(resources.getString(R.string.common_error))
                    } else {
                        showToast(it.error)
                    }
                }
                is EdsViewModel.ResultData.EdsRequestData -> {
                    val requestNumber = it.requestNumber
                    // A null or empty request number leaves the description, number and date
                    // unchanged.
                    if (!requestNumber.isNullOrEmpty()) {
                        this.descriptionView.text = String.format(
                            getString(
                                R.string.eds_prod_description_without_identification_format,
                                it.requestNumber
                            )
                        )
                        this.requestNumber.text = it.requestNumber
                        // The request date goes into requestStatusDate; requestDate is never set
                        // here.
                        this.requestStatusDate.text = it.requestDate
                    }
                }
                is EdsViewModel.ResultData.EdsWaitConfirmation -> {
                }
                is EdsViewModel.ResultData.EdsSuccessCreated -> {
                    // Replacing paths here means a later press of setKeys passes these paths to
                    // removeOldEds. The instruction and description stay visible in this branch.
                    paths = it.paths
                    requestStatusText.text = resources.getString(R.string.done)
                    requestStatusText.setTextColor(resources.getColor(R.color.checked_color))
                    setKeys.visibility = View.VISIBLE
                    keyInfoLayout.visibility = View.VISIBLE
                }
                is EdsViewModel.ResultData.GotKeys -> {
                }
                else -> {}
            }
        })
    }

    private fun setProfileData(profileData: ProfileData) {
        // Each present part gets a leading space, so the text starts with one; lastname "A",
        // firstname "B" and no patronymic give " A B".
        val fullName = StringBuilder()
        profileData.lastname?.let {
            fullName.append(" ").append(it)
        }
        profileData.firstname?.let {
            fullName.append(" ").append(it)
        }
        profileData.patronymic?.let {
            fullName.append(" ").append(it)
        }
        tvFullName.text = fullName.toString()
        tvIin.text = profileData.iin
    }

    private fun openReissueEdsScreen() {
        PinCodeActivity.start(
            context, bundle = Bundle().apply {
                putBoolean("reset_pin_code", true)
                putString("sso", viewModel.getSso())
                putString("password", viewModel.getEdsPassword())
                // The same getEdsPassword value is stored under both "password" and
                // "signPassword".
                putString("signPassword", viewModel.getEdsPassword())
                putParcelable("user_data", profileData)
                putString(
                    "SCREEN",
                    "PIN_CODE_CREATE_VIEW"
                )
            }.also { logger("pincode_obs_args_put", it.keySet().toString()) }
        )
        // Removal and clearing run right after PinCodeActivity is started, before the user enters
        // anything, and then the host activity closes.
        viewModel.removeOldEds(paths)
        viewModel.clearAllEdsData()
        (activity as EdsActivity).finish()
    }
}
