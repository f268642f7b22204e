/*
 * Shows the status of one request: the request number comes from the fragment arguments, the view
 * model fetches its status, and the returned documents are listed as links that open in a PDF
 * viewer. onCreateView builds the binding and the view model, and onViewCreated relies on both.
 * Setting requestNumber feeds the requestNumber observer, which calls getStatus. Each files update
 * refills the adapter and rebinds the share button, whose result comes back through filesToShare.
 * A toolbar reload item calls initData.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.observe
import kz.fenvomex.mgov.core.extensions.observeEvent
import kz.fenvomex.mgov.core.extensions.sharePdfDocuments
import kz.fenvomex.mgov.databinding.FragmentP250StatusBinding
import kz.fenvomex.mgov.features.services.p250.data.P250ServiceRepository
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.DocumentLinkAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.P250StatusViewModel

class P250StatusFragment : BaseFragment(), Injectable {
    private lateinit var binding: FragmentP250StatusBinding
    private lateinit var viewModel: P250StatusViewModel
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var adapter: DocumentLinkAdapter

    /**
     * Passed to the view model factory in onCreateView, so it must be injected before the view is
     * created.
     */
    @Inject
    lateinit var p250ServiceRepository: P250ServiceRepository

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle?): P250StatusFragment {
            return P250StatusFragment().apply {
                // With a null bundle no arguments are set, so the request number read in
                // onViewCreated is null.
                if (data != null) {
                    arguments = data
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_p250_status,
            container,
            false
        )
        viewModel = ViewModelProvider(
            this,
            P250StatusViewModel.getFactory(
                getMGovApplication(),
                p250ServiceRepository
            )
        )
            .get(P250StatusViewModel::class.java)

        // 2 is the generated binding id of the layout's view model variable
        binding.setVariable(2, viewModel)
        binding.executePendingBindings()
        // Lets LiveData expressions in the layout update the views while the fragment is alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the loading observer is registered, so it exists when the first loading
        // state arrives.
        loadingDialog = LoadingDialog(requireContext())
        // This is set before any observer is registered, so the requestNumber observer below
        // receives it.
        viewModel.requestNumber.value = arguments?.getString("requestNumber")
        binding.toolbar.also { toolbar ->
            toolbar.title = viewModel.requestNumber.value
            // The cast assumes the host is a BaseActivity, and any other host throws
            // ClassCastException.
            toolbar.setNavigationOnClickListener {
                (activity as BaseActivity).finish()
                (activity as BaseActivity).closeWithAnimation()
            }
            toolbar.addItem(8, icon = R.drawable.ic_reload) { viewModel.initData() }
        }

        adapter = DocumentLinkAdapter(
            R.layout.row_file_item,
            mutableListOf()
        )
        binding.documentRecyclerView.adapter = adapter
        binding.documentRecyclerView.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        // The position indexes adapter.data, which setNewData replaces on every files update. The
        // item's value is parsed as a URI and opened as a PDF.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(
                Uri.parse(adapter.data[position].value),
                "application/pdf"
            )
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can show the document; the tap is ignored.
            }
        }

        // Each request number this observer delivers starts a status fetch, including the one set
        // above.
        observe(viewModel.requestNumber) {
            viewModel.getStatus(it)
        }

        observe(viewModel.isLoadingState()) { isLoading ->
            if (isLoading)
                loadingDialog.showLoading()
            else
                loadingDialog.hideLoading(false)
        }

        observe(viewModel.files) { paramList ->
            adapter.setNewData(paramList)
            // The listener is replaced on each update, so sharing always uses the latest list.
            binding.shareView.setOnClickListener {
                viewModel.loadFilesToShare(paramList)
            }
        }

        // This receives the documents prepared by loadFilesToShare and hands them to the share
        // helper.
        observeEvent(viewModel.filesToShare) {
            sharePdfDocuments(it)
        }

    }
}
