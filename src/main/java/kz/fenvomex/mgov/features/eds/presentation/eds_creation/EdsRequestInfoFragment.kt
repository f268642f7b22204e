/*
 * Fragment that shows the state of an EDS request and lets the user continue to key setup once
 * creation succeeds. After the view is inflated it binds the views, asks EdsViewModel for user
 * data, the request number and the production status, then routes every result from the single
 * liveData stream to the matching view updates. An EdsSuccessCreated result stores the returned
 * paths and reveals the set-keys controls. A later GotKeys result opens AuthActivity with those
 * paths and the view model's password.
 */
package kz.fenvomex.mgov.features.eds.presentation.eds_creation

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
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel.ResultData
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class EdsRequestInfoFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use, in onViewCreated, so viewModelFactory must already be injected by
     * then. It is scoped to this fragment, not shared with the host activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[EdsViewModel::class.java]
    }

    /**
     * Filled only by EdsSuccessCreated. A GotKeys result arriving earlier would forward this empty
     * map.
     */
    private var paths: HashMap<String, String> = hashMapOf()

    private lateinit var requestNumber: TextView
    private lateinit var exitButton: ImageView
    private lateinit var requestStatusText: TextView
    private lateinit var requestStatusDate: TextView
    private lateinit var requestDate: TextView
    private lateinit var qrVerification: RelativeLayout
    private lateinit var tvFullName: TextView
    private lateinit var tvIin: TextView
    private lateinit var infoTitleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var inProcessLayout: LinearLayout

    private lateinit var keyInfoLayout: View
    private lateinit var setKeys: ButtonView

    companion object {
        /**
         * Arguments are set exactly as given and may be null. The shown code never reads them.
         */
        fun newInstance(data: Bundle? = null) = EdsRequestInfoFragment().apply {
            arguments = data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_eds_request_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setData, because the observer writes to these lateinit views and would
        // throw if they were unassigned.
        bindViews(view)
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
        infoTitleView = view.findViewById(R.id.tv_info_title)
        descriptionView = view.findViewById(R.id.tv_description)
        inProcessLayout = view.findViewById(R.id.inProcessLayout)

        keyInfoLayout = view.findViewById(R.id.key_inform_layout)
        setKeys = view.findViewById(R.id.set_keys)

        setKeys.setOnClickListener {
            logger("set_key_action", "button pressed")
            // The result is not handled here. The observer in setData reacts when the view model
            // emits GotKeys.
            viewModel.gotNewKeys()
        }

        exitButton.setOnClickListener {
            // The cast assumes the host is EdsActivity. With two or more back stack entries the
            // menu is started before closing; with one entry the activity only closes.
            if ((activity as EdsActivity).supportFragmentManager.backStackEntryCount >= 2) {
                MenuActivity.start(view.context)
            }
            (activity as EdsActivity).let {
                it.finish()
                it.closeWithAnimation()
            }
        }

        // Click is consumed without any action
        qrVerification.setOnClickListener {
        }
    }

    private fun setData() {
        // These requests fire before the observer is registered. LiveData keeps only its latest
        // value, so results set before the view is started collapse into the last one.
        viewModel.getUserData()
        viewModel.getRequestNumber()
        viewModel.checkEdsProductionStatus()

        // viewLifecycleOwner removes the observer when the view is destroyed, so a recreated view
        // does not register a second one.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ResultData.ShowLoading -> {
                    showProgress()
                }
                is ResultData.HideLoading -> {
                    dismissProgress()
                }
                is ResultData.ProfileResult -> {
                    val profileData = it.profileData
                    // A null profile leaves the name and IIN views with their layout text.
                    profileData?.let { data -> setProfileData(data) }
                }
                is ResultData.Error -> {
                    // Null or empty messages fall back to the generic common_error string.
                    if (!it.error.isNullOrEmpty()) {
                        showToast(it.error)
                    } else {
                        showToast(resources.getString(R.string.common_error))
                    }
                }
                is ResultData.EdsRequestData -> {
                    requestNumber.text = it.requestNumber
                    requestStatusDate.text = it.requestDate
                }
                is ResultData.EdsWaitConfirmation -> {
                }
                is ResultData.EdsSuccessCreated -> {
                    // Kept so the later GotKeys result can pass them on.
                    paths = it.paths

                    requestStatusText.text = resources.getString(R.string.done)
                    requestStatusText.setTextColor(resources.getColor(R.color.checked_color))

                    setKeys.visibility = View.VISIBLE

                    // The key information replaces the info title from this point.
                    keyInfoLayout.visibility = View.VISIBLE
                    infoTitleView.visibility = View.GONE
                }
                is ResultData.GotKeys -> {
                    val context = context
                    val bundle = Bundle()
                    bundle.putString("SCREEN", "SET_KEYS")
                    // HashMap implements Serializable, so the map can go into the bundle as is.
                    bundle.putSerializable("paths", paths)
                    // The password is read from the view model at the moment keys arrive, not
                    // stored in this fragment.
                    bundle.putString("password", viewModel.getEdsPassword())
                    AuthActivity.start(context, bundle)
                }
                else -> {}
            }
        }
    }

    private fun setProfileData(profileData: ProfileData) {
        // Each non-null part is prefixed with a space. For example, lastname A, firstname B and a
        // null patronymic give " A B", with a leading space. All nulls give an empty string.
        val builder = StringBuilder()

        profileData.lastname?.let {
            builder.append(" ")
            builder.append(it)
        }

        profileData.firstname?.let {
            builder.append(" ")
            builder.append(it)
        }

        profileData.patronymic?.let {
            builder.append(" ")
            builder.append(it)
        }

        tvFullName.text = builder.toString()
        tvIin.text = profileData.iin
    }
}
