/*
 * Shows the second registration step, where a user already identified by an id card enters an
 * email and a password twice. The user record arrives in the fragment arguments under "user_data"
 * and is read as soon as the arguments are set. After the view is created, the views are bound and
 * then filled. A DigitalIdViewModel shared with the hosting activity reports loading, errors and
 * the result. A PathData result makes the host open EDS verification with the user, email and
 * password. The toolbar action and the result handling both cast the activity to
 * FaceIdContainerActivity, so the fragment needs that host.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.common.widgets.RegistrationProgressView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.extensions.underline
import kz.fenvomex.mgov.features.digital_id.data.models.DigitalIdUser
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

class PersonalAccountCreationFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The activity is the owner, so this state is shared with other fragments of the same
     * activity. The lazy delegate means the first access must come after attachment and after
     * injection has set viewModelFactory.
     */
    private val viewModel: DigitalIdViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DigitalIdViewModel::class.java)
    }

    /**
     * Stays null when there are no arguments or no "user_data" entry. Then the name and IIN are
     * not filled, and null is passed on to openEdsVerification.
     */
    private var digitalIdUser: DigitalIdUser? = null

    private lateinit var toolbar: MGovToolbar
    private lateinit var registrationProgressView: RegistrationProgressView
    private lateinit var tvFullName: TextView
    private lateinit var tvIdCardNumber: TextView
    private lateinit var etEmail: MGovEditText
    private lateinit var etPassword: PasswordWithViewEditText
    private lateinit var etConfirmPassword: PasswordWithViewEditText
    private lateinit var buttonNext: ButtonView
    private lateinit var tvNuc: TextView
    private lateinit var tvPep: TextView

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): PersonalAccountCreationFragment {
            val fragment = PersonalAccountCreationFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Reading the user here, rather than in onCreate, fills digitalIdUser at the moment
     * newInstance assigns the bundle.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        digitalIdUser = args?.getParcelable("user_data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_personal_account_creation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before setData, which writes into the lateinit views; in the reverse
        // order the first access would throw UninitializedPropertyAccessException.
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(q19.kenes_widget.R.id.toolbar)
        // Runs the activity's back handling first, then calls closeWithAnimation on the same
        // activity.
        toolbar.setNavigationOnClickListener {
            val act = requireActivity() as FaceIdContainerActivity
            act.onBackPressed()
            act.closeWithAnimation()
        }

        registrationProgressView = view.findViewById(R.id.registrationProgressView)
        tvFullName = view.findViewById(R.id.tvFullName)
        tvIdCardNumber = view.findViewById(R.id.tvIdCardNumber)
        etEmail = view.findViewById(R.id.etEmail)
        etPassword = view.findViewById(R.id.etPassword)
        etConfirmPassword = view.findViewById(R.id.etConfirmPassword)
        buttonNext = view.findViewById(R.id.buttonNext)
        tvNuc = view.findViewById(R.id.tvNuc)
        tvPep = view.findViewById(R.id.tvPep)

        // The three values are read at click time and handed to the view model unchanged; no check
        // that the passwords match is made in this fragment.
        buttonNext.setOnClickListener {
            val email = etEmail.text
            val password = etPassword.getText()
            val confirmPassword = etConfirmPassword.getText()
            viewModel.createP12Certificates(email, password, confirmPassword)
        }

        tvNuc.underline()
        // Both policy links open the POLICY_AGREEMENT_VIEW screen. This one also sets
        // from_eds_request to true, which the tvPep link leaves out.
        tvNuc.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("from_eds_request", true)
                putBoolean("from_profile", true)
                putString("SCREEN", "POLICY_AGREEMENT_VIEW")
            }
            ContainerActivity.start(activity, bundle)
        }
        tvPep.underline()
        tvPep.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("from_profile", true)
                putString("SCREEN", "POLICY_AGREEMENT_VIEW")
            }
            ContainerActivity.start(activity, bundle)
        }
    }

    private fun setData() {
        // This screen always shows step two of two at 50 percent.
        registrationProgressView.setProgress(R.string.title_2_of_2)
        registrationProgressView.setProgressPercent(50)
        // A null anywhere in this chain skips both assignments, so the layout's own text stays.
        digitalIdUser?.documents?.idCard?.digitalIdData?.let {
            tvFullName.text = it.fullName
            tvIdCardNumber.text = it.iin
        }

        // Tied to the view lifecycle, so observation stops when the view is destroyed. Because
        // LiveData gives a new observer its latest value at once, a recreated view receives the
        // last state again.
        viewModel.digitalIdLiveData.observe(viewLifecycleOwner) {
            // Error shows common_error when the exception has no localized message. ErrorRes
            // carries a string resource id. All other states are ignored.
            when (it) {
                is DigitalIdViewModel.State.ShowLoading -> showProgress()
                is DigitalIdViewModel.State.HideLoading -> dismissProgress()
                is DigitalIdViewModel.State.PathData -> {
                    val act = requireActivity() as FaceIdContainerActivity
                    act.openEdsVerification(digitalIdUser, it.email, it.password)
                }
                is DigitalIdViewModel.State.Error -> showToast(
                    it.error.localizedMessage ?: getString(R.string.common_error)
                )
                is DigitalIdViewModel.State.ErrorRes -> showToast(getString(it.error))
                else -> {}
            }
        }
    }
}
