/*
 * Collects an IIN and a phone number, asks EdsViewModel for an SMS code, and reacts to the results
 * the view model posts. onViewCreated binds the views and then calls setData, which subscribes to
 * viewModel.liveData and prefills the IIN. The continue button saves the formatted phone before
 * requesting the code, so the success branch can forward that same value. On success, the
 * fragment's arguments plus the phone and IIN go to EdsActivity to open the OTP screen. On
 * failure, the result code chooses between a registration dialog and a toast.
 */
package kz.fenvomex.mgov.features.eds.presentation.eds_creation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.IINEditText
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListenerAndCancel
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

class EdsRequestFragment : BaseFragment(), Injectable {

    companion object {
        fun newInstance(data: Bundle? = null) =
            EdsRequestFragment().apply {
                arguments = data
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which has to happen after injection has set
     * viewModelFactory. It is scoped to this fragment because the owner passed is this.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[EdsViewModel::class.java] }

    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var iinInput: IINEditText
    private lateinit var phoneInput: PhoneEditText
    private lateinit var continueButton: Button
    private lateinit var policyAgreementAcceptText: TextView

    /**
     * Holds the phone as formatted at tap time. The SmsResult handler reads this field instead of
     * the input, so the number forwarded is the one sent with the request.
     */
    private var phoneNumber: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_eds_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        // The cast assumes the host activity is a BaseActivity. Any other host throws
        // ClassCastException when the navigation icon is tapped.
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }

        iinInput = view.findViewById(R.id.iinEditText)
        phoneInput = view.findViewById(R.id.phoneInput)

        continueButton = view.findViewById(R.id.continueButton)

        policyAgreementAcceptText = view.findViewById(R.id.policyAgreementText2)
        // The styled span opens ContainerActivity on the policy agreement screen, with a boolean
        // flag marking that it was opened from this request screen.
        policyAgreementAcceptText.setSpannableTextWithColor(getString(R.string.policy_agreement_accept_part2_for_eds), R.color.black300) {
            ContainerActivity.start(activity,
                Bundle().apply {
                    putBoolean("from_eds_request", true)
                    putString("SCREEN", "POLICY_AGREEMENT_VIEW")
                })
        }

        continueButton.setOnClickListener {
            phoneNumber = phoneInput.getFormattedPhone()
            viewModel.getSmsCode(iinInput.getText(), phoneNumber)
        }
    }

    private fun setData() {
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed. Each
        // ResultData subtype maps to one UI reaction, and any other subtype is ignored.
        viewModel.liveData.observe(viewLifecycleOwner, {
            when(it) {
                is EdsViewModel.ResultData.ShowLoading -> { showProgress() }
                is EdsViewModel.ResultData.HideLoading -> { dismissProgress() }
                is EdsViewModel.ResultData.Error -> {
                    // An error whose message is null or empty falls back to the generic
                    // common_error text.
                    if (!it.error.isNullOrEmpty()) {
                        showToast(it.error)
                    } else {
                        showToast(resources.getString(R.string.common_error))
                    }
                }
                is EdsViewModel.ResultData.SmsResult -> {
                    if (it.success) {
                        showSmsFragment(iinInput.getText(), phoneNumber)
                    } else {
                        when (it.code) {
                            // Codes 115, 117 and 109 all show a dialog whose positive action
                            // starts registration and whose negative action only dismisses it.
                            // Code 107 gets its own toast, and any other failure code shows the
                            // unknown-error toast.
                            115, 117, 109 -> {
                                context?.let { context ->
                                    context.showDialogMessageWithListenerAndCancel(getString(R.string.registration_is_require),
                                        getString(R.string.phone_not_found_in_bmg),
                                        getString(R.string.cancel),
                                        getString(R.string.title_registration),
                                        { _, _ -> goToRegistration() },
                                        { dialog, _ -> dialog.dismiss() }
                                    )
                                }
                            }
                            107 -> {
                                showToast(getString(R.string.dialog_technical_error_activation))
                            }
                            else -> {
                                showToast(getString(R.string.unknown_error))
                            }
                        }
                    }
                }
                else -> {}
            }
        })

        // Runs on every view creation, so the IIN field is refilled from the view model each time.
        iinInput.setText(viewModel.getIin())
    }

    private fun showSmsFragment(iin: String, phone: String) {
        val bundle = Bundle()
        // Copies the incoming arguments so they reach the OTP screen. The phone and iin keys are
        // written afterwards and overwrite any same-named keys. The activity is cast to
        // EdsActivity, so this fragment must be hosted there.
        arguments?.let { bundle.putAll(it) }
        bundle.putString("phone", phone)
        bundle.putString("iin", iin)
        (activity as EdsActivity).showFragment("EDS_REQUEST_OTP_VIEW", bundle, "EDS_REQUEST_OTP_VIEW")
    }

    private fun goToRegistration() {
        // ACTION_VIEW with an https URI lets the system pick a handler, usually a browser. If no
        // app can handle it, startActivity throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://did.gov.kz/oauth?response_type=code&client_id=YOUR_CLIENT_ID&scope=ID_CARD&redirect_uri=kz-egov-mobile://digital-id-callback&state=yel")
        startActivity(intent)
    }
}
