/*
 * Shows a person's digital documents, passed in through fragment arguments, as two lists: a paged
 * horizontal carousel of documents whose type code is in topDocumentsDocs and a vertical list of
 * the rest. onViewCreated reads the arguments and builds both adapters, then wires the carousel,
 * refresh, settings, tooltip and help button, then starts observing two view models. The
 * fragment-scoped view model prepares PDFs for sharing. The activity-scoped one refreshes issued
 * documents and toggles an "updating" label that lives in the host activity's layout. Tapping a
 * document logs an analytics event and opens a preview screen through ContainerActivity with the
 * document's fields and the owner's iin.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.my_docs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.sharePdfDocuments
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.databinding.FragmentMyDigitalDocsBinding
import kz.fenvomex.mgov.features.digidocs.data.models.DigitalDocument
import kz.fenvomex.mgov.features.digidocs.data.models.Owner
import kz.fenvomex.mgov.features.digidocs.data.models.PersonDocs
import kz.fenvomex.mgov.features.digidocs.helpers.sortPreviewDocuments
import kz.fenvomex.mgov.features.digidocs.helpers.topDocumentsDocs
import kz.fenvomex.mgov.features.digidocs.presentation.DigitalDocsViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.sheet.DigitalDocsHelpSheet
import kz.fenvomex.mgov.features.digidocs.presentation.utils.CirclePagerIndicatorDecoration
import kz.fenvomex.mgov.features.digidocs.presentation.utils.ProminentLayoutManager

class MyDigitalDocsFragment : BaseFragment(), Injectable {

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; its
     * lifetime is tied to this fragment.
     */
    private val viewModel: MyDigitalDocsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MyDigitalDocsViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so this is the same instance that any other lookup in that
     * activity gets with the same factory, and it outlives this fragment's view.
     */
    private val digitalDocumentsViewModel: DigitalDocsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DigitalDocsViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: FragmentMyDigitalDocsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Found in the activity's layout, not the fragment's, so it stays valid while the activity
     * lives.
     */
    private lateinit var textUpdating: TextView

    /**
     * Replaced in fetchData; stays an empty list when the arguments carry no PersonDocs.
     */
    private var documents: List<DigitalDocument> = mutableListOf()
    /**
     * Source of doc_owner_iin in openDetails; null when the arguments carry no PersonDocs.
     */
    private var owner: Owner? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var layoutManager: ProminentLayoutManager? = null

    companion object {
        /**
         * The bundle is expected to hold a serializable PersonDocs under "user_documents"; without
         * it no list adapter is ever set.
         */
        fun newInstance(data: Bundle? = null) = MyDigitalDocsFragment().apply {
            this.arguments = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyDigitalDocsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fetchData assigns the carousel adapter before initViews gives the carousel its layout
        // manager; both happen before the first layout pass, so the order between them does not
        // matter.
        fetchData()
        initViews()
        setupObservers()

        // Assigned last, but it is only read inside click callbacks, which cannot fire until after
        // onViewCreated returns.
        firebaseAnalytics = Firebase.analytics
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // instance remains.
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // The cast throws if the activity has no view with this id or if that view is not a
        // TextView.
        textUpdating = requireActivity().findViewById<View>(R.id.tvUpdatedDate) as TextView
        binding.apply {

            // The snap helper settles each fling on a single item, making the list page-like, and
            // the decoration draws the page dots.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(myDocsList)
            myDocsList.addItemDecoration(CirclePagerIndicatorDecoration())

            layoutManager = ProminentLayoutManager(context = myDocsList.context)
            myDocsList.layoutManager = layoutManager

            // When offline, the refresh and settings bar is hidden, and neither its click
            // listeners nor the tooltip are set up.
            if (!NetworkChecker(ivRefresh.context).isConnected()) {
                digitalButtonsLayout.visibility = View.GONE
            } else {

                // displayTooltip calls firstInSave on this same view model before it shows the
                // tip.
                if (digitalDocumentsViewModel.isFirstDigitalDocsOpenned()) {
                    val text: String = getString(R.string.digital_settings_tip)
                    displayTooltip(text)
                }

                ivRefresh.setOnClickListener {
                    // The label is shown right away; the observer in setupObservers hides it again
                    // on HideLoading, Updated or Error.
                    textUpdating.visibility = View.VISIBLE
                    digitalDocumentsViewModel.updateIssuedDocuments()
                }

                ivSettings.setOnClickListener {
                    navigateToConsent()
                }

            }

            // Keeps the parent scroll view from taking over swipes on the horizontal list
            myDocsList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // On ACTION_DOWN, the parent chain is told not to intercept the rest of this
                    // gesture. Returning false still lets the list handle the event itself.
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        myDocsList.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
            extendedFab.isExtended = true
            extendedFab.setOnClickListener {
                openHelpSheet()
            }
            handleFab()
        }
    }

    private fun fetchData() {
        (arguments?.getSerializable("user_documents") as PersonDocs?).let {
            // An absent or null argument leaves an empty list, and no adapter is built.
            documents = it?.documents ?: mutableListOf()
            if (it != null) {
                // initAdapter is given the owner directly because the owner field is only set on
                // the next line; a null owner inside PersonDocs makes the owner!! in initAdapter
                // throw.
                initAdapter(it.documents, it.owner)
                owner = it.owner
            }
        }
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so callbacks stop at onDestroyView and binding is never null
        // while they run.
        viewModel.liveData.observe(viewLifecycleOwner, { state ->
            when (state) {
                is MyDigitalDocsViewModel.State.ShowLoading -> showProgress()
                is MyDigitalDocsViewModel.State.HideLoading -> dismissProgress()
                is MyDigitalDocsViewModel.State.ShareDocuments -> sharePdfDocuments(listOf(state.file))
                is MyDigitalDocsViewModel.State.Error -> showError()
            }
        })

        // Only these four states change the label; every other state is ignored here.
        digitalDocumentsViewModel.liveData.observe(viewLifecycleOwner, { state ->
            when (state) {
                is DigitalDocsViewModel.State.ShowLoading -> textUpdating.visibility = View.VISIBLE
                is DigitalDocsViewModel.State.HideLoading -> textUpdating.visibility = View.GONE
                is DigitalDocsViewModel.State.Updated -> textUpdating.visibility = View.GONE
                is DigitalDocsViewModel.State.Error -> textUpdating.visibility = View.GONE
                else -> {}
            }
        })
    }

    private fun showError() {
        binding.apply {
            // Makes root visible in the same way initAdapter does, so the no-data message can be
            // seen.
            tvNoData.visibility = View.VISIBLE
            root.visibility = View.VISIBLE
        }
        dismissProgress()
    }

    private fun initAdapter(documentList: List<DigitalDocument>, owner: Owner?) {

        binding.apply {
            // The two filters split the documents without overlap. Example: codes A (listed in
            // topDocumentsDocs) and B (not listed) put A, ordered by sortPreviewDocuments, in the
            // carousel and B in the other list.
            val topDocuments = sortPreviewDocuments(documentList.filter { topDocumentsDocs.contains(it.documentType.code) })
            val otherDocuments = documentList.filter { !topDocumentsDocs.contains(it.documentType.code) }

            // Only the carousel adapter gets a share callback; the other list passes a lambda that
            // does nothing.
            myDocsList.adapter =
                MyDocsAdapter(
                    topDocuments, owner!!,1,
                    onClick = { URI: String, filePath: String, title: String, code: String, id: String ->
                        val bundle = Bundle()
                        bundle.putString("document_code", code)
                        firebaseAnalytics.logEvent("open_digital_docs", bundle)
                        openDetails(URI, filePath, title, code, id)
                    },
                    onShareClickListener = { URI: String, path: String ->
                        shareDocument(path, URI)
                    }
                )

            // An empty remainder shows the placeholder instead of an empty list.
            if (otherDocuments.isNotEmpty()) {
                noOtherDocuments.visibility = View.GONE
                otherDocumentList.visibility = View.VISIBLE

                otherDocumentList.adapter =
                    MyDocsAdapter(
                        otherDocuments, owner!!, 0,
                        onClick = { URI: String, filePath: String, title: String, code: String, id: String ->
                            val bundle = Bundle()
                            bundle.putString("document_code", code)
                            firebaseAnalytics.logEvent("open_digital_docs", bundle)

                            openDetails(URI, filePath, title, code, id)
                        },
                    ) { _: String, _: String -> }
            } else {
                noOtherDocuments.visibility = View.VISIBLE
                otherDocumentList.visibility = View.GONE
            }

            // Runs even when both lists are empty, so any progress indicator is cleared.
            dismissProgress()
            root.visibility = View.VISIBLE
        }
    }

    private fun handleFab() {
        // Only a downward scroll shrinks the button; any other change extends it. Example: scrollY
        // 300 after 200 shrinks it, while 150 after 300 extends it.
        binding.nestedScrollViewDocs.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    binding.extendedFab.shrink()
                } else {
                    binding.extendedFab.extend()
                }
            })
    }

    private fun shareDocument(path: String, uri: String) {
        try {
            // The catch covers only exceptions thrown synchronously by this call; the result, or a
            // failure, arrives later as a ShareDocuments or Error state.
            viewModel.loadFilesToShare(path, uri)
        } catch (e: Throwable) {
            Toast.makeText(context, getString(R.string.lk_error_message), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openDetails(
        URI: String,
        filePath: String,
        title: String,
        code: String,
        docTypeId: String
    ) {
        val bundle = Bundle()
        // The preview screen gets every document field as a string; doc_owner_iin is null when
        // owner is unset.
        bundle.putString("SCREEN", "DIGITAL_DOCS_PREVIEW")
        bundle.putString("document_path", filePath)
        bundle.putString("document_URI", URI)
        bundle.putString("document_title", title)
        bundle.putString("document_code", code)
        bundle.putString("doc_type_id", docTypeId)
        bundle.putString("doc_owner_iin", owner?.iin)
        ContainerActivity.start(context, bundle)
    }

    private fun openHelpSheet() {
        val helpFragment = DigitalDocsHelpSheet()
        // An empty arguments bundle is given because the help sheet needs no input from this
        // screen.
        helpFragment.arguments = Bundle()
        helpFragment.show(childFragmentManager, DigitalDocsHelpSheet::class.java.name)
    }

    private fun navigateToConsent(){
        ContainerActivity.start(requireContext(), Bundle().apply {
            putString("SCREEN", "RECALL_CONSENT_FRAGMENT")
        })
    }

    private fun displayTooltip(text: String) {
        // The first-open check is updated before the tooltip appears, so later calls to initViews
        // read the updated value.
        digitalDocumentsViewModel.firstInSave()
        SimpleTooltip.Builder(requireContext())
            .anchorView(binding.ivSettings)
            .text(text)
            .gravity(Gravity.BOTTOM)
            .backgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            .arrowColor(ContextCompat.getColor(requireContext(), R.color.white))
            .animated(true)
            .transparentOverlay(false)
            .build().show()
    }

    /**
     * Shrinks the button on any vertical scroll movement and extends it again only once scrolling
     * stops at the very top of the list.
     */
    class FabExtendingOnScrollListener(private val floatingActionButton: ExtendedFloatingActionButton) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // All three conditions must hold: scrolling has settled, the button is currently
            // shrunk, and the vertical offset is 0.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !floatingActionButton.isExtended && recyclerView.computeVerticalScrollOffset() == 0) {
                floatingActionButton.extend()
            }
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Horizontal-only movement (dy of 0) leaves the button as it is; shrinking is skipped
            // when it is already shrunk.
            if (dy != 0 && floatingActionButton.isExtended) {
                floatingActionButton.shrink()
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }

}
