/*
 * Bottom sheet that shows an agreement text and, on sign, runs a PIN-confirmed signing flow whose
 * result goes to an integration request before a wallet link is opened. Arguments supply the text,
 * the XML to sign and a document URI. The sign button launches the PIN screen, and
 * onActivityResult passes the PIN to WebServicesViewModel. Its SignResult state triggers XML
 * signing and DocumentPreviewViewModel.getIntegrationNotify. The integrationUri emission opens the
 * link, while error states from either view model show a generic toast.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.agreement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.databinding.FragmentAgreementForSamsungWalletBinding
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.digidocs.presentation.preview.DocumentPreviewViewModel
import kz.fenvomex.mgov.features.profile.UpdateStatusToast
import kz.fenvomex.mgov.features.service_catalog.presentation.web.WebServicesViewModel

class AgreementForSamsungWalletFragment : BottomSheetDialogFragment(), Injectable {
    
    private var _binding: FragmentAgreementForSamsungWalletBinding? = null
    /**
     * Valid only between onCreateView and view teardown; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!
    
    private var textAgreement: String? = null
    /**
     * xmlToSign holds the argument; xml is copied from it only when the sign button is tapped, and
     * it is what gets signed.
     */
    private var xmlToSign: String? = null
    private var xml: String? = null
    private var documentUri: String? = null


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        fun newInstance(data: Bundle? = null): AgreementForSamsungWalletFragment {
            val fragment = AgreementForSamsungWalletFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Both view models are created lazily on first use and scoped to this fragment through the
     * injected factory, so injection must happen before first access.
     */
    private val webServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WebServicesViewModel::class.java)
    }

    private val viewModel: DocumentPreviewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DocumentPreviewViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave these fields null, and the agreement view then shows empty text.
        textAgreement = arguments?.getString("text_agreement")
        xmlToSign = arguments?.getString("xml_agreement")
        documentUri = arguments?.getString("document_URI")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Views binding
        bindViews()
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAgreementForSamsungWalletBinding.inflate(inflater, container, false)
        
        return binding.root
    }

    /**
     * Bind views
     */
    private fun bindViews() {
        _binding?.tvUserAgreement?.text = textAgreement
        _binding?.btnSign?.setOnClickListener {
            xml = xmlToSign
            activity?.runOnUiThread {
                // Request code 144 must match the check in onActivityResult.
                PinCodeActivity.start(
                    fragment = this,
                    bundleIn = Bundle().also {
                        it.putString("SCREEN", "PIN_CODE_SIGN")
                        it.putBoolean("signDocument", true)
                    },
                    requestCode = 144
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 144) {
            // A missing extra becomes an empty PIN; a blank PIN still calls signInfo, but with the
            // second argument set to true.
            val pinCode = data?.getStringExtra("pin_code") ?: ""
            if (pinCode.isNotBlank()) {
                webServicesViewModel.signInfo(pinCode, false)
            } else {
                webServicesViewModel.signInfo(pinCode, true)
            }
        }
    }

    /**
     * Setup observers
     */
    private fun setupObservers() {
        webServicesViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                WebServicesViewModel.State.SignResult -> {
                    // If the sign button was never tapped, xml is null and an empty string is
                    // signed; a null result from signing skips the integration call.
                    val xmlArray = webServicesViewModel.signXml(xml ?: "")
                    if (xmlArray != null) {
                        viewModel.getIntegrationNotify(documentUri, xmlArray)
                    }
                }
                is WebServicesViewModel.State.Error -> {
                    // The error's content is not shown; every Error state gets the same toast.
                    UpdateStatusToast.showColoredToast(
                        requireContext(),
                        getString(R.string.dialog_technical_error_activation),
                        Toast.LENGTH_LONG,
                        false
                    )
                }
                else -> {
                    // Для всех остальных состояний ничего не делаем пока что
                }
            }
        }
        viewModel.integrationUri.observe(viewLifecycleOwner) {
            logger("RESULT", it.toString())
            // The link carries documentUri as pdata, not the emitted value, which is only logged.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://a.swallet.link/atw/v1/YOUR_CARD_ID#Clip?pdata=$documentUri")
            )
            startActivity(intent)
        }

        // Подписываемся на ошибки получения документа
        viewModel.showDocumentError.observe(viewLifecycleOwner) { message ->
            UpdateStatusToast.showColoredToast(
                requireContext(),
                getString(R.string.dialog_technical_error_activation),
                Toast.LENGTH_LONG,
                false
            )
        }


    }

}
