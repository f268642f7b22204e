/*
 * Shows the details of one certificate, passed in the arguments under "certificate", and lets the
 * user revoke it. onCreate reads the argument, and onViewCreated calls bindViews before setData,
 * because setData writes into the view fields that bindViews assigns. Confirming the revoke dialog
 * calls revokeCertificate on the view model. The view model's liveData then drives the progress
 * indicator, and on RevokeCertificates it finishes the host activity with RESULT_OK.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListenerAndCancel
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

class CertificateInfoFragment : BaseFragment(), Injectable {

    private var toolbar: MGovToolbar? = null
    private var certificateTitle: TextView? = null
    private var certificateName: TextView? = null
    private var issuedAuthority: TextView? = null
    private var owner: TextView? = null
    private var validDate: TextView? = null
    private var email: TextView? = null
    private var issuedDate: TextView? = null
    private var revoke: Button? = null

    /**
     * Stays null if the argument is missing or is not a Certificate. In that case every text view
     * keeps its layout content, but the observer and the revoke button are still set up.
     */
    private var certificate: Certificate? = null

    /**
     * Must be injected before viewModel is first read, and the first read happens in setData.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy and scoped to this fragment, so every view this fragment creates observes the same view
     * model instance.
     */
    private val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EdsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast yields null instead of throwing when the stored value is of another
            // type.
            certificate = it.getSerializable("certificate") as? Certificate
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_certificate_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        certificateTitle = view.findViewById(R.id.certificate_title)
        revoke = view.findViewById(R.id.revoke)
        toolbar = view.findViewById(R.id.toolbar)

        certificateTitle = view.findViewById(R.id.certificate_title)
        certificateName = view.findViewById(R.id.certificate_name)
        issuedAuthority = view.findViewById(R.id.issued_authority)
        owner = view.findViewById(R.id.owner)
        validDate = view.findViewById(R.id.valid_date)
        email = view.findViewById(R.id.email)
        issuedDate = view.findViewById(R.id.issued_date)
    }

    private fun setData() {
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
        certificate?.let { cert ->
            if (cert.isValidForSigning) {
                certificateTitle?.text = getString(R.string.digital_signature_for_signing)
            } else {
                certificateTitle?.text = getString(R.string.digital_signature_for_authorization)
            }
            this.certificateName?.text = cert.serialNumber
            this.issuedAuthority?.text = cert.issuerCommonName
            this.owner?.text = cert.subjectFullName
            // With this pattern the month appears as a full name, for example "05 March 2024".
            this.validDate?.text = cert.getExpirationDateAsString("dd MMMM yyyy")
            this.email?.text = cert.subjectEmail
            this.issuedDate?.text = cert.getStartDateAsString("dd MMMM yyyy")
        }

        // Observing through viewLifecycleOwner removes the observer when the view is destroyed.
        // Because of this, a recreated view does not add a second observer next to the old one.
        viewModel.liveData.observe(viewLifecycleOwner, { data ->
            when (data) {
                is EdsViewModel.ResultData.ShowLoading -> {
                    showProgress()
                }
                is EdsViewModel.ResultData.HideLoading -> {
                    dismissProgress()
                }
                is EdsViewModel.ResultData.RevokeCertificates -> {
                    // RESULT_OK tells the activity that started this screen that a revoke took
                    // place. The activity is finished first and then the exit animation is
                    // applied.
                    activity?.let {
                        it.setResult(Activity.RESULT_OK)
                        it.finish()
                        it.closeWithAnimation()
                    }
                }
                else -> {}
            }
        })

        // The first callback revokes the current certificate, which can still be null. The second
        // callback only dismisses the dialog.
        this.revoke?.setOnClickListener {
            context?.let {
                it.showDialogMessageWithListenerAndCancel(
                    getString(R.string.revoke_digital_signature),
                    getString(R.string.remove_eds_info),
                    getString(R.string.cancel), getString(R.string.revoke),
                    { dialog: DialogInterface?, which: Int ->
                        viewModel.revokeCertificate(certificate)
                    }, { dialog: DialogInterface?, which: Int ->
                        dialog?.dismiss()
                    })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): CertificateInfoFragment {
            val fragment = CertificateInfoFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
