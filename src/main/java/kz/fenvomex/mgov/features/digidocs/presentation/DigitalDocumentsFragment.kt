/*
 * Shows the user's issued digital documents in three tabs and chooses at start whether to build
 * them from cache, run a profile check first, or read issued documents directly. After the views
 * are bound, checkUserProfile picks a load path from connectivity and then registers one observer.
 * That observer drives the rest: an active Result loads documents, DocumentsResult either builds
 * the pager or asks for an update, Updated stamps the current date, and Error shows the no-data
 * view. The documents view model is scoped to the activity, so its state is shared with other
 * fragments there, while the preview model belongs to this fragment.
 */
package kz.fenvomex.mgov.features.digidocs.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.network.NetworkChecker
import kz.fenvomex.mgov.features.digidocs.data.models.IssuedDocs
import kz.fenvomex.mgov.features.digidocs.presentation.family.FamilyDocsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.my_docs.MyDigitalDocsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.other.OtherDocsFragment
import kz.fenvomex.mgov.features.digidocs.presentation.preview.DocumentPreviewViewModel
import kz.fenvomex.mgov.features.digidocs.presentation.utils.ViewPagerAdapter

class DigitalDocumentsFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy because requireActivity only works once the fragment is attached; it resolves on first
     * use, which is in onViewCreated or later.
     */
    private val viewModel: DigitalDocsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[DigitalDocsViewModel::class.java]
    }

    private val viewModelPreview: DocumentPreviewViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[DocumentPreviewViewModel::class.java]
    }

    /**
     * The documents taken from cache. It is set only in initFromCache and used to avoid rebuilding
     * the tabs when an equal result arrives.
     */
    private var list: IssuedDocs? = null

    private lateinit var pagerAdapter: ViewPagerAdapter
    lateinit var ivRefresh: ImageView
    private lateinit var tvUpdatedDate: TextView
    private lateinit var ltUpdatedContainer: LinearLayout
    private lateinit var ivBackButton: ImageView
    private lateinit var tvNoData: TextView
    private lateinit var ltTabs: LinearLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_digital_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress stays up until HideLoading, setAdapter or showNoDataScreen dismisses it.
        showProgress()
        bindViews(view)

        checkUserProfile()
    }

    private fun bindViews(view: View) {

        ivRefresh = view.findViewById(R.id.ivRefresh)
        tvUpdatedDate = view.findViewById(R.id.tvUpdatedDate)
        ltUpdatedContainer = view.findViewById(R.id.ltUpdatedContainer)
        ivBackButton = view.findViewById(R.id.ivBackButton)
        tvNoData = view.findViewById(R.id.tvNoData)
        ltTabs = view.findViewById(R.id.ltTabs)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)

        // The placeholder text shown here is replaced only when the view model later emits
        // Updated.
        ivRefresh.setOnClickListener {
            tvUpdatedDate.text = getString(R.string.digital_docs_updating)
            viewModel.updateIssuedDocuments()
        }

        ivBackButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }


    /**
     * Online with cached docs: build tabs from cache. Online without them: check the profile, and
     * an active Result then loads documents. Offline: load issued documents straight away. The
     * observer is registered after these calls, so it depends on LiveData handing the latest value
     * to a new observer.
     */
    private fun checkUserProfile() {
        if (NetworkChecker(requireContext()).isConnected()) {
            if (viewModel.checkDocs()) {
                initFromCache()
            } else {
                viewModel.checkUserProfile()
            }
        } else {
            viewModel.getIssuedDocuments()
        }

        setupObservers()
    }

    private fun setupObservers() {
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is DigitalDocsViewModel.State.ShowLoading -> showProgress()

                is DigitalDocsViewModel.State.HideLoading -> dismissProgress()

                is DigitalDocsViewModel.State.Result -> {
                    // An inactive profile result requests nothing, and the fragment waits for
                    // another state.
                    if (it.isActive) {
                        viewModel.getIssuedDocuments()
                    }
                }

                is DigitalDocsViewModel.State.DocumentsResult -> {
                    it.file?.let { data ->
                        // Stale documents are refreshed first; fresh ones are shown directly
                        if (!data.isNeedUpdate) {
                            // Comparison uses IssuedDocs equality, so an equal result does not
                            // recreate the pager or its child fragments.
                            if (data != list) {
                                setAdapter(data)
                            }
                            // Previews are requested only while a connection exists, even when the
                            // tabs were just shown.
                            if (NetworkChecker(requireContext()).isConnected()) {
                                viewModelPreview.getAllPreview(it.file)
                            }
                        } else {
                            // Stale documents are not displayed; progress comes back while an
                            // update is requested.
                            showProgress()
                            viewModel.updateIssuedDocuments()
                        }
                    }
                }

                is DigitalDocsViewModel.State.Updated -> {
                    // Uses the device's current time, formatted as two-digit day, two-digit month
                    // and four-digit year.
                    val date = Calendar.getInstance().time
                    val dateFormat: String =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)

                    tvUpdatedDate.text =
                        String.format(getString(R.string.digital_docs_updated), dateFormat)
                }

                is DigitalDocsViewModel.State.Error -> {
                    showNoDataScreen()
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the tabs and pager so only the no-data message remains.
     */
    private fun showNoDataScreen() {
        tvNoData.visibility = View.VISIBLE
        ltTabs.visibility = View.GONE
        viewPager.visibility = View.GONE
        dismissProgress()
    }

    private fun setAdapter(data: IssuedDocs) {

        val bundleMyDocs = Bundle()
        // The My tab receives only the my part, while the family tab receives the whole IssuedDocs
        // object.
        bundleMyDocs.putSerializable("user_documents", data.my)

        val bundleFamilyDocs = Bundle()
        bundleFamilyDocs.putSerializable("family_documents", data)

        val fragmentArrayList: ArrayList<Fragment> = arrayListOf(
            MyDigitalDocsFragment.newInstance(bundleMyDocs),
            FamilyDocsFragment.newInstance(bundleFamilyDocs),
            OtherDocsFragment.newInstance()
        )

        // childFragmentManager and this fragment's lifecycle make the pages children of this
        // fragment.
        pagerAdapter = ViewPagerAdapter(
            childFragmentManager, lifecycle,
            fragments = fragmentArrayList
        )
        viewPager.adapter = pagerAdapter
        // With three pages, a limit of 3 keeps every page alive while switching tabs.
        viewPager.offscreenPageLimit = 3


        val titleArrayList: ArrayList<String> = arrayListOf(
            getString(R.string.my_documents),
            getString(R.string.family_title),
            getString(R.string.other_documents)
        )

        // Titles are looked up by position, so their order must match fragmentArrayList.
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position ->
            tab.text = titleArrayList[position]
        }.attach()

        dismissProgress()
    }

    private fun initFromCache() {
        // getCache is called twice here: list keeps the first result and the adapter is built from
        // the second. fetchData runs afterwards.
        list = viewModel.getCache()
        setAdapter(viewModel.getCache())
        viewModel.fetchData()
    }

    companion object {
        /**
         * The given bundle becomes the fragment's arguments. This class never reads them.
         */
        fun newInstance(data: Bundle? = null): DigitalDocumentsFragment {
            return DigitalDocumentsFragment().apply {
                arguments = data
            }
        }
    }
}
