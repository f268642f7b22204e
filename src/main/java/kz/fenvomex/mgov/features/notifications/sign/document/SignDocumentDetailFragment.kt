/*
 * Displays a document as XML in a WebView under a fixed toolbar title. The content comes from the
 * "document_data" argument. When that argument holds the marker value "xml_from_otbasy", the data
 * to sign is fetched from the view model instead.
 */
package kz.fenvomex.mgov.features.notifications.sign.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.FragmentSignDetailBinding
import kz.fenvomex.mgov.features.otbasy_service.OtbasyMainViewModel

class SignDocumentDetailFragment : BaseFragment(), Injectable {

    private var _binding: FragmentSignDetailBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance(data: Bundle? = null): SignDocumentDetailFragment {
            return SignDocumentDetailFragment().apply {
                arguments = data
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so viewModelFactory must be injected before first use; it is touched only
     * when the marker argument is present.
     */
    private val viewModel: OtbasyMainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OtbasyMainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.tvToolbarTitle.text = getString(R.string.land_number_title)
        binding.ivBackButton.setOnClickListener {
            activity?.onBackPressed()
        }

        initWebView()
    }

    private fun initWebView() {
        // A missing argument and missing view-model data both end up as an empty string, which
        // renders an empty document.
        var data = arguments?.getString("document_data") ?: ""
        if (data == "xml_from_otbasy") {
            data = viewModel.getDataForSign().orEmpty()
        }
        // Script is switched off before loading, so nothing in the loaded content can execute.
        binding.webViewDocument.settings.javaScriptEnabled = false
        // The string is loaded as UTF-8 XML with no base URL and no history URL.
        binding.webViewDocument.loadDataWithBaseURL(null, data, "application/xml", "UTF-8", null)
        binding.webViewDocument.visibility = View.VISIBLE
    }
}
