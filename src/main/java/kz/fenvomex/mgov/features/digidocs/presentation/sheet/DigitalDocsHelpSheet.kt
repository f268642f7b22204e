/*
 * Shows help questions in an expanded bottom sheet and opens a chosen question as a web page. In
 * onViewCreated the close and all-questions clicks are wired and the view model starts loading.
 * The sheet then observes its states: loading states toggle a progress bar, a question list builds
 * a new adapter, and an error shows a toast. Both a question row and the all-questions control go
 * through openDetails, which starts WebViewContainerActivity with the url in a bundle.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.DigitalDocsHelpSheetBinding
import kz.fenvomex.mgov.features.digidocs.data.models.HelpQuestions
import kz.fenvomex.mgov.features.digidocs.presentation.sheet.DigitalDocsHelpViewModel.State

class DigitalDocsHelpSheet : BottomSheetDialogFragment(), Injectable{

    private var _binding: DigitalDocsHelpSheetBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, so the injected factory is already set; the first access happens in
     * onViewCreated.
     */
    private val viewModel: DigitalDocsHelpViewModel by lazy {
        ViewModelProvider(this,viewModelFactory).get(DigitalDocsHelpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Asks for the expanded state before the dialog is shown. The show listener repeats this
        // on the sheet's internal container, found by the material design_bottom_sheet id, and
        // skips it if that view is missing.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val sheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            if (sheetInternal != null) {
                BottomSheetBehavior.from(sheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DigitalDocsHelpSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.loadQuestions()
        setData()
    }

    private fun setData()
    {
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed, so
        // the binding is not touched after that.
        viewModel.liveData.observe(viewLifecycleOwner){
            when(it){
                is State.ShowLoading -> showLoading()
                is State.HideLoading -> hideLoading()
                is State.ShowHelpQuestions -> {
                    initAdapter(it.list)
                }
                is State.Error -> {
                    // Shows the error code string, for example SERVER_ERROR when the view model
                    // got a ServerException.
                    Toast.makeText(context, it.code, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun initAdapter(list: List<HelpQuestions>) {
        // The list stays hidden until questions arrive, and each emission replaces the adapter
        // with a fresh one over the new list.
        binding.helpQuestionList.visibility = View.VISIBLE
        binding.helpQuestionList.adapter = DigitalDocsHelpAdapter(list){
            openDetails(it)
        }
    }

    private fun setupViews() {
        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }
        binding.allQuestions.setOnClickListener {
            openDetails("https://m.egov.kz//m-services/digidocs/questions/0")
        }
    }

    private fun openDetails(url:String){
        // Every target shares the same two page-selection keys and differs only in the url under
        // doc_help_url.
        val bundle = Bundle().apply {
            putString("web_service_page", "help_page")
            putString("SCREEN","WEB_SERVICES_FRAGMENT")
            putString("doc_help_url",url)
        }
        WebViewContainerActivity.start(context,bundle,777)
    }

    private fun hideLoading()
    {
        // INVISIBLE rather than GONE keeps each view's space, so the layout does not shift while
        // toggling.
        binding.pbEvaluation.visibility = View.INVISIBLE
        binding.ltEvaluation.visibility = View.VISIBLE
    }

    private fun showLoading()
    {
        binding.pbEvaluation.visibility = View.VISIBLE
        binding.ltEvaluation.visibility = View.INVISIBLE
    }

}
