/*
 * Shows the user's other digital documents in a vertical list and lets them refresh the list, open
 * a help sheet or open a document preview. On view creation the fragment wires its buttons, asks
 * the view model for documents, then observes the view model's LiveData. Loading states toggle the
 * progress indicator, list states rebuild the adapter, and error states become toasts. Tapping a
 * row packs the document fields into a Bundle and starts ContainerActivity with them.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.databinding.FragmentOtherDocsBinding
import kz.fenvomex.mgov.features.digidocs.data.models.OtherDocs
import kz.fenvomex.mgov.features.digidocs.presentation.sheet.DigitalDocsHelpSheet

class OtherDocsFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The model is scoped to the host activity, so other fragments in that activity that request
     * this class get the same instance and state. The lazy delegate reads viewModelFactory, so the
     * injection must finish before the first access.
     */
    private val viewModel: OtherDocsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(OtherDocsViewModel::class.java)
    }
    private var _binding: FragmentOtherDocsBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentOtherDocsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is made before observing. LiveData keeps only its latest value, so a state
        // replaced before the observer is added is never shown.
        bindViews()
        checkUserProfile()
        setData()
    }

    private fun bindViews() {
        binding.ivRefresh.setOnClickListener {
            viewModel.updateIssuedDocuments()
        }
        
        binding.extendedFab.setOnClickListener {
            // The sheet gets an empty Bundle as arguments and uses its class name as the fragment
            // tag.
            val helpSheet = DigitalDocsHelpSheet().apply { this.arguments = Bundle() }
            helpSheet.show(childFragmentManager, helpSheet::class.java.name)
        }
    }

    private fun checkUserProfile() {
        // TODO: Check why need to reload page depending on network state
        if (!NetworkChecker(requireContext()).isConnected()) {
            viewModel.getOtherDocs()
        } else {
            viewModel.getOtherDocs()
        }
    }

    private fun setData() {


        // Binding to viewLifecycleOwner drops the observer when the view is destroyed, so the
        // binding is not touched after that.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is OtherDocsViewModel.State.ShowLoading -> showProgress()
                is OtherDocsViewModel.State.HideLoading -> dismissProgress()
                is OtherDocsViewModel.State.DocumentsResult -> {
                    initAdapter(it.list)
                }
                is OtherDocsViewModel.State.UpdateFinished -> {
                    initAdapter(it.list)
                    Toast.makeText(context, getString(R.string.digital_docs_updated_without_date), Toast.LENGTH_LONG).show()
                }
                is OtherDocsViewModel.State.Error -> {

                    // Only the exact strings "NoNetworkException" and "ServerException" get
                    // specific messages. A null or any other value falls back to the generic retry
                    // text.
                    val message = when (it.error) {
                        "NoNetworkException" -> getString(R.string.noNetworkException)
                        "ServerException" -> getString(R.string.ServerException)

                        else -> getString(R.string.TryAgainException)
                    }
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    private fun initAdapter(list: List<OtherDocs>) {

        // Each call builds a fresh adapter and layout manager, replacing the whole list rather
        // than updating rows. This happens both on the first result and after each refresh.
        val myDataAdapter =
            OtherDocsAdapter(
                list,
                onClick = { type, url, uri, code, title, docCode, docTypeId ->
                    openDetails(
                        type,
                        url,
                        uri,
                        code,
                        title,
                        docCode,
                        docTypeId
                    )
                }
            )
        binding.otherDocsRv.adapter = myDataAdapter
        binding.otherDocsRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.otherDocsRv.visibility = View.VISIBLE

    }
    private fun initFromCache() {
        viewModel.getCache()
        initAdapter(viewModel.getCache())
    }

    /**
     * The adapter's callback arguments arrive by position, so the adapter's code value becomes
     * path here and its docCode becomes code.
     */
    private fun openDetails(type: String, url: String, uri: String, path: String, title: String, code: String, docTypeId: String){

        logger("otherdocument otherdocs list fragment","$type, $url, $uri, $code")

        // These keys, the SCREEN value and the other_doc flag are what the launched container
        // receives. Changing a key here alters what that screen gets.
        val bundle = Bundle().apply {
            putString("SCREEN", "DIGITAL_DOCS_PREVIEW")
            putString("document_path", path)
            putString("document_url", url)
            putString("document_URI", uri)
            putString("document_title", title)
            putString("document_code", code)
            putString("doc_type_id", docTypeId)
            putString("document_type", type)
            putBoolean("other_doc", true)
        }
        ContainerActivity.start(context, bundle)
    }

    companion object {

        /**
         * With the default null, the fragment's arguments stay null.
         */
        fun newInstance(data: Bundle? = null): OtherDocsFragment {
            return OtherDocsFragment().apply {
                arguments = data
            }
        }
    }

}
