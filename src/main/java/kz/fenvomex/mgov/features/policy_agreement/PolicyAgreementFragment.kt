/*
 * Shows the policy agreement screen and, depending on two argument flags, either lets the user
 * accept it or shows the date it was signed. The arguments set the flags, and `onViewCreated` then
 * builds the whole UI from them in `bindViews`. Ticking the checkbox toggles the Next button, and
 * Next reports RESULT_OK to the host activity before closing. In profile mode the signed date is
 * loaded through `PolicyAgreementViewModel`, and its states drive the progress indicator and the
 * date text.
 */
package kz.fenvomex.mgov.features.policy_agreement

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.LinkButton
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.setSpannableText

class PolicyAgreementFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which happens only in `setDataAgreement` (profile mode), so
     * `viewModelFactory` must already be injected by then.
     */
    private val viewModel: PolicyAgreementViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(
            PolicyAgreementViewModel::class.java
        )
    }

    /**
     * Both flags default to false and are only assigned in `setArguments`, so a fragment created
     * without a bundle shows the Next and Cancel buttons.
     */
    private var fromProfile: Boolean = false
    private var fromEdsRequest: Boolean = false

    private lateinit var policyAgreementToolbar: MGovToolbar
    private lateinit var poicyAgreementAcceptBox: CheckBox
    private lateinit var policyAgreementNextButton: ButtonView
    private lateinit var policyAgreementCancelButton: LinkButton
    private lateinit var policyAgreementText: TextView
    private lateinit var agreementSection: ConstraintLayout
    private lateinit var llButtons: LinearLayout
    private lateinit var textDate: TextView

    companion object {
        /**
         * Passing the bundle through `arguments` runs the `setArguments` override below, which
         * sets both flags.
         */
        fun newInstance(data: Bundle? = null): PolicyAgreementFragment = PolicyAgreementFragment().apply {
            arguments = data
        }
    }

    /**
     * A missing key makes `getBoolean` return false, and a null bundle falls back to false through
     * the elvis operator.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        fromProfile = args?.getBoolean("from_profile") ?: false
        fromEdsRequest = args?.getBoolean("from_eds_request") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_policy_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        policyAgreementToolbar = view.findViewById(R.id.policyAgreementToolbar)
        policyAgreementText = view.findViewById(R.id.policyAgreementText)
        poicyAgreementAcceptBox = view.findViewById(R.id.poicyAgreementAcceptBox)
        policyAgreementNextButton = view.findViewById(R.id.policyAgreementNextButton)
        policyAgreementCancelButton = view.findViewById(R.id.policyAgreementCancelButton)
        agreementSection = view.findViewById(R.id.agreement_done)
        llButtons = view.findViewById(R.id.llButtons)
        textDate = view.findViewById(R.id.text_data)

        policyAgreementToolbar.setTitle(getString(R.string.policy_agreement_toolbar))
        policyAgreementToolbar.setNavigationOnClickListener { close() }

        // The EDS-request flag only chooses which HTML string resource fills the agreement text;
        // everything else is the same in both cases.
        if (fromEdsRequest) {
            policyAgreementText.text = HtmlCompat.fromHtml(
                getString(R.string.user_agreement_eds_request),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            policyAgreementText.text = HtmlCompat.fromHtml(
                getString(R.string.user_agreement_text),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        val agreementText = getString(R.string.policy_agreement_accept)
        poicyAgreementAcceptBox.setSpannableText(agreementText) {}
        policyAgreementNextButton.setText(getString(R.string.next_title))
        // RESULT_OK is set on the host activity before closing, so whatever started that activity
        // receives the acceptance.
        policyAgreementNextButton.setOnClickListener {
            requireActivity().setResult(Activity.RESULT_OK)
            close()
        }
        policyAgreementCancelButton.setText(getString(R.string.button_cancel))
        policyAgreementCancelButton.setOnClickListener { close() }

        // The Next button's enabled state follows the checkbox on every change.
        poicyAgreementAcceptBox.setOnCheckedChangeListener { _, isChecked -> policyAgreementNextButton.isEnabled = isChecked }
        // Profile mode shows only the agreement section and starts the date load; otherwise only
        // the button row is made visible.
        if (!fromProfile) llButtons.visibility = View.VISIBLE else {
            agreementSection.visibility = View.VISIBLE
            setDataAgreement()
        }
    }

    /**
     * Runs the host's back handling first and then `closeWithAnimation` on the same activity; the
     * host must be a `BaseActivity`.
     */
    private fun close() {
        val baseActivity = activity as BaseActivity
        baseActivity.onBackPressed()
        baseActivity.closeWithAnimation()
    }

    private fun setDataAgreement() {
        // The request starts before the observer is attached, and the observer is tied to the view
        // lifecycle so it stops when the view is destroyed.
        viewModel.getStatusAgreement()
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            state?.let {
                when (it) {
                    PolicyAgreementViewModel.State.ShowLoading -> showProgress()
                    PolicyAgreementViewModel.State.HideLoading -> dismissProgress()
                    is PolicyAgreementViewModel.State.StatusResult -> {
                        // A null result and a blank or null formatted date both show the `unknown`
                        // string in the date template, so the date line is always filled.
                        if (it.result == null) {
                            textDate.text = String.format(
                                getString(R.string.signed_date_agreement),
                                getString(R.string.unknown)
                            )
                        } else {
                            val signedDate = it.result.agreement?.formattedSignedDate()
                            if (!signedDate.isNullOrEmpty()) {
                                textDate.text = String.format(
                                    getString(R.string.signed_date_agreement),
                                    it.result.agreement?.formattedSignedDate()
                                )
                            } else {
                                textDate.text = String.format(
                                    getString(R.string.signed_date_agreement),
                                    getString(R.string.unknown)
                                )
                            }
                        }
                    }
                    is PolicyAgreementViewModel.State.Error -> {
                        // On an error the whole agreement section is hidden instead of showing a
                        // message.
                        agreementSection.visibility = View.GONE
                    }
                }
            }
        }
    }

}
