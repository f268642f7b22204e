/*
 * Lists the documents returned by DigitalDocsViewModel in an expandable list, with one group per
 * person, and sends the ones the user checks to a request URL passed in the arguments. On view
 * creation the fragment reads the URL, requests the documents and observes both view models. When
 * a DocumentsResult arrives, the adapter is filled. The next button calls openDocumentAccess for
 * each checked child, and each Result token is sent together with the URL. DocSendResult or Error
 * opens a final dialog whose button closes the activity.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.share_docs

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.amrdeveloper.lottiedialog.LottieDialog
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.databinding.FragmentShareDigitalBinding
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.data.models.PersonDocs
import kz.fenvomex.mgov.features.digidocs.presentation.DigitalDocsViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.access.DocumentAccessViewModel

class ShareDigitalDocsListFragment : BaseFragment(), Injectable {

    companion object {

        const val DIGITAL_DOCS_ISSUED = "digital_docs_issued"
        /**
         * The bundle should carry the URL under DIGITAL_DOCS_ISSUED; without it urlForRequest
         * stays null and sendTokenSomewhere throws on its non-null assertion.
         */
        fun newInstance(data: Bundle? = null) = ShareDigitalDocsListFragment().apply {
            arguments = data
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy so the injected factory is already set when the view model is first read in
     * onViewCreated; both view models are scoped to this fragment.
     */
    private val digitalDocsViewModel: DigitalDocsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DigitalDocsViewModel::class.java]
    }
    private val viewModel: DocumentAccessViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DocumentAccessViewModel::class.java]
    }
    private var _binding: FragmentShareDigitalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the first DocumentsResult, so pressing next before then sees no check
     * states and only shows the toast.
     */
    private var expandableAdapter: ExpandableShareDocsAdapter?= null
    lateinit var dialog: LottieDialog
    private var urlForRequest: String? = null
    /**
     * Flattened order: the user's own entry, then spouse, then each child; group positions in the
     * adapter follow this order.
     */
    private val allDocs = arrayListOf<PersonDocs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareDigitalBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        urlForRequest = arguments?.getString(DIGITAL_DOCS_ISSUED)
        logger("urlForRequest:", urlForRequest.toString())
        // Observers attach right after this call; LiveData still hands the latest state to an
        // observer once it becomes active.
        digitalDocsViewModel.getIssuedDocuments()
        setupObservers()
        setDataShareDocsViewModel()
        handleActions()
    }

    private fun setDataShareDocsViewModel() {
        digitalDocsViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DigitalDocsViewModel.State.ShowLoading -> showProgress()
                is DigitalDocsViewModel.State.HideLoading -> dismissProgress()
                is DigitalDocsViewModel.State.Error -> showToast(state.error)
                is DigitalDocsViewModel.State.DocumentsResult -> {
                    // A null file leaves whatever list is already shown.
                    state.file?.let {
                        setAdapter(it)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupObservers() {
        viewModel.liveData.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                is DocumentAccessViewModel.State.ShowLoading -> showProgress()
                is DocumentAccessViewModel.State.HideLoading -> dismissProgress()
                is DocumentAccessViewModel.State.Result -> {
                    // One token arrives per opened document, so each checked document leads to its
                    // own sendToken call.
                    sendTokenSomewhere(state.response.token)
                }
                is DocumentAccessViewModel.State.Error -> showDialog(state.error)
                is DocumentAccessViewModel.State.DocSendResult -> {
                    showDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * The error text is not displayed; a non-null value only switches the animation and title to
     * the failure variant.
     */
    private fun showDialog(error: String? = null) {
        val alertD: AlertDialog = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog).create()
        val view: View = layoutInflater.inflate(R.layout.fragment_lottie_done_loading, null)
        val animationView: LottieAnimationView = view.findViewById(R.id.animation_view)
        if (error != null) {
            animationView.setAnimation(R.raw.error_send_document)
            alertD.setTitle(R.string.documnet_sent_error)
        } else {
            animationView.setAnimation(R.raw.send_document)
            alertD.setTitle(R.string.documnet_sent_successfully)
        }
        val nextButton: Button = view.findViewById(R.id.btn_next)
        alertD.setView(view)
        // Together with the outside-touch flag, this leaves the next button as the only way out,
        // which always finishes the activity.
        alertD.setCancelable(false)
        nextButton.setOnClickListener {
            alertD.dismiss()
            (activity as BaseActivity).let {
                it.finish()
                closeWithAnimation(it)
            }
        }
        alertD.setCanceledOnTouchOutside(false)
        alertD.show()
    }

    private fun sendTokenSomewhere(token: String) {
        viewModel.sendToken(urlForRequest!!, token)
    }

    private fun setAdapter(documents: IssuedDocs) {
        // Cleared first so a repeated result replaces the list instead of appending duplicates.
        allDocs.clear()
        documents.apply {
            my?.let { allDocs.add(it) }
            spouse?.let { allDocs.add(it) }
            children?.let { allDocs.addAll(it) }
        }

        // Starts empty; rows are added in initAdapterChildren.
        expandableAdapter = ExpandableShareDocsAdapter(
            binding.shareFamilyList.context,
            emptyList()
        )
        binding.shareFamilyList.setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Keeps at most one group open: with group 0 open, expanding group 2 collapses 0 and
            // stores 2.
            var previousGroup = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousGroup)
                    binding.shareFamilyList.collapseGroup(previousGroup)
                previousGroup = groupPosition
            }
        })
        // If no person entries were found, the adapter is never attached and the list stays blank.
        initAdapterChildren(allDocs)
        expandableAdapter!!.notifyDataSetChanged()
    }

    private fun handleActions() {
        binding.toolbar.setNavigationOnClickListener {
            (activity as BaseActivity).let {
                it.finish()
                closeWithAnimation(it)
            }
        }
        binding.btnNext.setOnClickListener {
            // Entries map a group index, stored as a key converted with toInt, to a child
            // position, so "1" to 0 picks the first document of the second person.
            if (expandableAdapter?.mChildCheckStates.isNullOrEmpty()) {
                showToast("Выберите документы для отправки")
            } else {
                expandableAdapter?.mChildCheckStates?.let {
                    for ((key, value) in it) {
                        expandableAdapter?.getChild(key.toInt(), value)?.let {
                            viewModel.openDocumentAccess(it.uri)
                        }
                    }
                }
            }
        }
    }

    // Initialize adapter children
    private fun initAdapterChildren(children: List<PersonDocs>) {
        // The isNullOrEmpty check only catches an empty list here, since the parameter is
        // non-nullable.
        if (!children.isNullOrEmpty()) {
            binding.shareFamilyList.setAdapter(expandableAdapter)
            expandableAdapter?.addData(children)
            // Opens the first group, which is the user's own documents when present.
            binding.shareFamilyList.expandGroup(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
