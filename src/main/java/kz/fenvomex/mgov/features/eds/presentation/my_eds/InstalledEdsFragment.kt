/*
 * Shows the user's two installed signing certificates, one passed to the view model as `true` and
 * one as `false` (named "auth" and "RSA" here), with expiry dates, owner name and actions to open
 * details, reissue, delete, revoke, read a FAQ and check a pending request. `onViewCreated` binds
 * views first, then `setData` fills them, attaches click handlers and observes
 * `EdsViewModel.liveData`. Most handlers start `EdsActivity` or `ContainerActivity` with a Bundle
 * whose "SCREEN" key picks the target screen. Revoking runs in two steps: a `RevokeCertificates`
 * result triggers deletion, and the later `DeleteCertificates` result sends the user to
 * `MenuActivity`. `onResume` refreshes the pending-request banner each time the screen becomes
 * visible.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import kotlin.jvm.JvmStatic
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListenerAndCancel
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity
import kz.fenvomex.mgov.features.profile.InformationKeyWord
import kz.fenvomex.mgov.features.profile.presentation.BaseProfileFragment
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

/**
 * `viewModelFactory`, used by both view models below, is not declared in this class.
 */
class InstalledEdsFragment : BaseProfileFragment(), Injectable {

    /**
     * These view references are null until `bindViews` runs. Every later use goes through `?.`, so
     * a missing id just skips that update.
     */
    private var authValidDate: TextView? = null
    private var edsOwnerName: TextView? = null
    private var rsaValidDate: TextView? = null
    private var reissueBtn: TextView? = null
    private var rsaCertificateView: View? = null
    private var authCertificateView: View? = null
    private var deleteCertificates: TextView? = null
    private var revokeCertificates: TextView? = null
    private var requestNumberTv: TextView? = null
    private var edsReissueStatus: View? = null
    private var faqSection: GeneralProfileItemView? = null


    /**
     * Lazy and scoped to this fragment through `ViewModelProvider(this)`. The first access in
     * `setData` comes after the view exists, so the factory must be ready by then.
     */
    internal val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EdsViewModel::class.java)
    }

    /**
     * Used only for the information request in `bindViews`. Nothing in this class observes its
     * result.
     */
    private val serviceViewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_installed_eds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `bindViews` must run before `setData`, which writes to the bound views and sets
        // listeners on them.
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        authValidDate = view.findViewById(R.id.auth_valid_date)
        edsOwnerName = view.findViewById(R.id.eds_owner_name)
        rsaValidDate = view.findViewById(R.id.rsa_valid_date)
        reissueBtn = view.findViewById(R.id.reissue_btn)
        rsaCertificateView = view.findViewById(R.id.rsa_certificate_view)
        authCertificateView = view.findViewById(R.id.auth_certificate_view)
        deleteCertificates = view.findViewById(R.id.delete_certificates)
        revokeCertificates = view.findViewById(R.id.revoke_certificates)
        requestNumberTv = view.findViewById(R.id.request_number)
        edsReissueStatus = view.findViewById(R.id.eds_reissue_status)
        faqSection = view.findViewById(R.id.faqSectionEds)
        // Starts a request for the MY_EDS information keyword while the views are being bound.
        serviceViewModel.getInformation(InformationKeyWord.MY_EDS.value)
    }

    private fun setData() {
        // Either certificate may be null. In that case its date, owner name and reissue visibility
        // keep their layout defaults.
        val authCertificate = viewModel.getCertificate(true)
        val rsaCertificate = viewModel.getCertificate(false)
        if (authCertificate != null) {
            authValidDate?.let {
                // The pattern is passed to the certificate's formatter, and the result is wrapped
                // with the "valid until" label by `getExpirationDate`.
                val date = authCertificate.getExpirationDateAsString("dd MMMM yyyy")
                authValidDate?.text = getExpirationDate(date)
            }
            edsOwnerName?.let {
                edsOwnerName?.text = authCertificate.subjectFullName
            }
        }
        if (rsaCertificate != null) {
            rsaValidDate?.let {
                val date = rsaCertificate.getExpirationDateAsString("dd MMMM yyyy")
                rsaValidDate?.text = getExpirationDate(date)
            }
            // Reissue is offered only for the INDIVID template. Any other template hides the
            // button.
            if (rsaCertificate.templateAlias == Certificate.CertTemplates.INDIVID.value) {
                reissueBtn?.visibility = View.VISIBLE
            } else {
                reissueBtn?.visibility = View.GONE
            }
        }
        // The listener is attached whatever the visibility, but a GONE button cannot be tapped.
        reissueBtn?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("SCREEN", "EDS_REISSUE_DATA_FILL_VIEW")
            EdsActivity.start(context, bundle)
        }

        rsaCertificateView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("SCREEN", "EDS__INFO_VIEW")
            // Passes the certificate captured when `setData` ran, not a fresh lookup.
            bundle.putSerializable("certificate", rsaCertificate)
            // The file path is read at click time, not when the listener is created.
            bundle.putString("file_path", viewModel.getFileForSignPath())
            EdsActivity.start(context, bundle)
        }

        faqSection?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("SCREEN", "FAQ_VIEW")
            bundle.putString("faq_url", "https://beta.portal.example/mgov-pwa/faq/questions/slug/rapota-s-ecp")
            // Unlike the other handlers, this one starts `ContainerActivity` and passes `activity`
            // rather than `context`.
            ContainerActivity.start(activity, bundle)
        }

        authCertificateView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("SCREEN", "EDS__INFO_VIEW")
            bundle.putSerializable("certificate", authCertificate)
            bundle.putString("file_path", viewModel.getFileForAuthPath())
            EdsActivity.start(context, bundle)
        }

        // On confirm, `deleteCertificates` runs. Its outcome arrives through `liveData` as
        // `DeleteCertificates`.
        deleteCertificates?.setOnClickListener {
            context?.let {
                val title = getString(R.string.delete_digital_signature)
                val message = getString(R.string.delete_digital_signature_info)
                val cancel = getString(R.string.cancel)
                val positiveMessage = getString(R.string.title_delete)
                it.showDialogMessageWithListenerAndCancel(title,
                    message,
                    cancel,
                    positiveMessage,
                    { _, _ ->
                        viewModel.deleteCertificates()
                    },
                    { dialog, _ ->
                        dialog?.dismiss()
                    }
                )
            }
        }

        // On confirm, the certificates are revoked. A `RevokeCertificates` result then triggers
        // local deletion in the observer below.
        revokeCertificates?.setOnClickListener {
            context?.let {
                val title = getString(R.string.revoke_digital_signature)
                val message = getString(R.string.remove_eds_info)
                val cancel = getString(R.string.cancel)
                val positiveMessage = getString(R.string.revoke)
                it.showDialogMessageWithListenerAndCancel(title,
                    message,
                    cancel,
                    positiveMessage,
                    { _, _ -> viewModel.revokeActiveCertificates(true) },
                    { dialog, _ ->
                        dialog?.dismiss()
                    }
                )
            }
        }
        // The observer is tied to `viewLifecycleOwner`, so it stops when the view is destroyed and
        // is registered again on each `onViewCreated`.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is EdsViewModel.ResultData.ShowLoading -> showProgress()
                is EdsViewModel.ResultData.HideLoading -> dismissProgress()
                is EdsViewModel.ResultData.DeleteCertificates -> {
                    val app = activity?.application
                    // `startCounter(true)` is called only when the application object is
                    // `MGovApp`.
                    if (app is MGovApp) {
                        app.startCounter(true)
                    }
                    MenuActivity.start(requireContext())
                    // Finishing the host activity after opening the menu removes this screen,
                    // which now shows deleted certificates, from the back stack.
                    activity?.finish()
                }
                is EdsViewModel.ResultData.RevokeCertificates -> {
                    logger("pincode_obs_revoke","revoke certificates")
                    // Continues the revoke flow: revoke succeeds, then delete runs, then the
                    // `DeleteCertificates` branch navigates away.
                    viewModel.deleteCertificates()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a request number created in `EdsActivity` appears on return
        // without recreating the view.
        val productionRequestNumber = viewModel.getEdsProductionRequestNumber()
        if (!productionRequestNumber.isNullOrBlank()) {
            // Prefixes the request number with the numero sign and a space. For example, "123"
            // becomes "№ 123".
            requestNumberTv?.text = String.format("\u2116 %s", productionRequestNumber)
            edsReissueStatus?.visibility = View.VISIBLE
            edsReissueStatus?.setOnClickListener {
                val bundle = Bundle()

                bundle.putString("SCREEN", "EDS_REISSUE_INFO_VIEW")

                EdsActivity.start(context, bundle)
            }
        } else {
            // A null or blank request number hides the banner.
            edsReissueStatus?.visibility = View.GONE
        }
    }

    // Kazakh puts the date before the "valid until" label; other languages put it after
    private fun getExpirationDate(date: String): String {
        return with(Locale.getDefault().language) {
            // Both letter cases are accepted. With date "05 March 2025", "kk" gives "05 March 2025
            // <valid_until>", while "en" gives "<valid_until> 05 March 2025".
            if (this == "KK" || this == "kk") {
                "$date ${getString(R.string.valid_until)}"
            } else {
                "${getString(R.string.valid_until)} $date"
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use `InstalledEdsFragment.newInstance(...)` without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(data: Bundle? = null): InstalledEdsFragment =
            InstalledEdsFragment().apply {
                // `data` may be null. This class never reads `arguments`.
                arguments = data
            }
    }
}
