/*
 * Shows the user's certificates in a pull-to-refresh list, or an empty-state view when there are
 * none. onViewCreated binds the views, sets the row click handler, then subscribes to
 * EdsViewModel.liveData. Pulling to refresh clears the rows and asks the view model to reload. Its
 * ShowLoading, HideLoading and UserAllCertificates results then drive the spinner and the list.
 * Tapping a certificate opens EdsActivity on its info screen with CREATE_EDS_REQUEST. When that
 * request returns, the list is loaded again.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.eds.helpers.EdsCertificateInfo
import kz.fenvomex.mgov.features.eds.helpers.XMLParser
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

class AllEdsFragment : BaseFragment(), Injectable {

    /**
     * Built with an empty list when the fragment is constructed, before any view exists; bindViews
     * attaches it to the RecyclerView.
     */
    private val adapter = Adapter(R.layout.item_certificate, emptyList())

    private var srlAllEds: SwipeRefreshLayout? = null
    private var noEdsView: View? = null
    private var certificateList: RecyclerView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory must be injected before the first access in setData or
     * onActivityResult; passing this scopes the view model to this fragment.
     */
    private val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EdsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_all_eds, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setAdapter()
        setData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whenever this request code comes back, whatever the resultCode or data.
        if (requestCode == CREATE_EDS_REQUEST)
            viewModel.getAllUserCertificates()
    }

    private fun bindViews(view: View) {
        noEdsView = view.findViewById(R.id.no_eds_view)
        certificateList = view.findViewById(R.id.certificate_list)
        srlAllEds = view.findViewById(R.id.srlAllEds)

        certificateList?.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        certificateList?.adapter = adapter
    }

    private fun setData() {
        srlAllEds?.setOnRefreshListener {
            // Old rows are removed before the reload, so they do not stay visible while it loads.
            adapter.clearAll()
            viewModel.getAllUserCertificates()
        }

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, but
        // not when the fragment itself is.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is EdsViewModel.ResultData.ShowLoading -> {
                    srlAllEds?.isRefreshing = true
                }
                is EdsViewModel.ResultData.HideLoading -> {
                    srlAllEds?.isRefreshing = false
                    dismissProgress()
                }
                is EdsViewModel.ResultData.UserAllCertificates -> {
                    srlAllEds?.isRefreshing = false
                    // For an empty result the adapter's data is not replaced; only the two views
                    // swap visibility.
                    if (it.certificates.isEmpty()) {
                        noEdsView?.isVisible = true
                        certificateList?.isVisible = false
                    } else {
                        noEdsView?.isVisible = false
                        certificateList?.isVisible = true
                        adapter.setNewData(it.certificates)
                    }
                }
                else -> {}
            }
        }
    }

    private fun setAdapter() {
        adapter.setOnItemClickListener { _, _, position ->
            this@AllEdsFragment.adapter.getItem(position)?.let {
                XMLParser.extractInfoFromPem(it)
                // SCREEN picks the certificate info screen, the certificate object is passed as
                // Serializable, and the request code routes the return to onActivityResult.
                EdsActivity.start(
                    this,
                    Bundle().apply {
                        putString("SCREEN", "CERTIFICATE_INFO_VIEW")
                        putSerializable("certificate", it.certificate)
                    },
                    CREATE_EDS_REQUEST
                )
            }
        }
    }

    inner class Adapter(resId: Int, certificates: List<EdsCertificateInfo>) :
        BaseQuickAdapter<EdsCertificateInfo, BaseViewHolder>(resId, certificates) {

        override fun convert(helper: BaseViewHolder?, item: EdsCertificateInfo?) {
            // Each row shows only the certificate's serial number, in the view with id owner.
            helper?.setText(R.id.owner, item?.certificate?.serialNumber)
        }

        fun clearAll() {
            // Skips the redraw when the list is already empty.
            if (data.size > 0) {
                data.clear()
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Used both to launch EdsActivity and to recognise its result in onActivityResult.
         */
        const val CREATE_EDS_REQUEST = 601

        @JvmStatic
        fun newInstance(data: Bundle? = null) = AllEdsFragment().apply { arguments = data }
    }
}
