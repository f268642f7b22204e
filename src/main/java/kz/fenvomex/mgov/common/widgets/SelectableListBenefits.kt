/*
 * Shows the activity's list of benefits and turns the user's choice into a result for the host
 * activity. A tap on a row either finishes the activity with an Intent carrying benefit_code,
 * document_id, title and key, asks the shared DynamicViewModel to verify the benefit for the child
 * in childIin, or shows a dialog asking for a document. Verification outcomes arrive on the view
 * model's liveData, which setData observes, and either finish with code "3" or "4" or show an
 * error dialog that navigates back. bindViews must run before the adapter is attached, because
 * setAdapter dereferences recyclerView with !!.
 */
package kz.fenvomex.mgov.common.widgets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import javax.inject.Inject
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.showDialogMessageWithTitleAndListener
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicContainerActivity
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicServiceResult
import kz.fenvomex.mgov.features.dynamic_services.presentation.DynamicViewModel
import kz.fenvomex.mgov.features.profile.data.model.BenefitsS001

class SelectableListBenefits : BaseFragment(), Injectable {
    private var toolbar: MGovToolbar? = null
    private var recyclerView: RecyclerView? = null
    private var documentId: String? = null
    private var needValues: HashMap<String, Any>? = null
    private var key: String? = null
    /**
     * Set to "3" or "4" only when a verification result arrives; the adapter's codes go straight
     * to succesDocument and never touch this field.
     */
    private var codePrivelege = ""
    /**
     * Empty when the argument is absent; the verification calls also replace null with "".
     */
    private var childIin: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to requireActivity(), so the list and liveData are shared with the host activity;
     * first access happens in bindViews, after the fragment is attached.
     */
    private val serviceViewModel: DynamicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DynamicViewModel::class.java)
    }

    companion object {
        /**
         * Arguments must be supplied here, since onCreate reads every field from them.
         */
        fun newInstance(data: Bundle? = null) = SelectableListBenefits().also { it.arguments = data }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null, documentId, key and childIin stay null, and null documentId makes
        // the document-based benefits show the upload dialog.
        arguments?.let {
            // The cast is unchecked, so the map's value types are not verified here.
            @Suppress("UNCHECKED_CAST")
            needValues = it.getSerializable("needValues") as HashMap<String, Any>
            documentId = it.getString("document_id")
            key = it.getString("key")
            childIin = it.getString("childIin", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.s001_layout_benefits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is installed before setData starts observing, so rows exist before any
        // verification result is handled.
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        // The back button casts the host to DynamicContainerActivity, so this fragment must live
        // in that activity.
        toolbar = view.findViewById<MGovToolbar>(R.id.mGovToolbar).apply {
            setTitle("Льготы")
            setNavigationOnClickListener {
                (activity as DynamicContainerActivity).onBackPressed()
            }
        }
        recyclerView = view.findViewById(R.id.recyclerView)
        // The click handler indexes this same list by adapter position, so the list and the rows
        // must stay in step.
        setAdapter(serviceViewModel.listBenefits)
    }

    private fun setData() {
        // In any other host, verification results are never observed and the check-based rows have
        // no visible effect.
        if (activity is DynamicContainerActivity) {
            // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
            serviceViewModel.liveData.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DynamicServiceResult.Error -> {
                        context?.let {
                            showDialogMessageWithTitleAndListener(it, "Ошибка", "Даннная льгота не потвердилась") { _, _ ->
                                activity?.onBackPressed()
                            }
                        }
                    }
                    is DynamicServiceResult.ShowLoading -> showProgress()
                    is DynamicServiceResult.HideLoading -> dismissProgress()

                    is DynamicServiceResult.ChildWithoutParents -> {
                        // Only a non-null guardianshipOrganization counts as confirmed; otherwise
                        // nothing happens and no dialog is shown.
                        if (it.benefitResult.guardianshipOrganization != null) {
                            codePrivelege = "3"
                            val intent = Intent().apply {
                                putExtra("benefit_code", codePrivelege)
                                putExtra("document_id", documentId)
                                // The title comes from the list entry of the matching type, or ""
                                // if no such entry exists.
                                putExtra("title", serviceViewModel.listBenefits.firstOrNull { b -> b.typeBenefit == "without_parental_care" }?.nameBenefit ?: "")
                                putExtra("key", key)
                            }
                            activity?.let {
                                it.setResult(Activity.RESULT_OK, intent)
                                it.finish()
                            }
                        }
                    }

                    is DynamicServiceResult.ChildOrphans -> {
                        // Here a non-null beginDate confirms the benefit; a null one leaves the
                        // screen unchanged.
                        if (it.benefitOrphans.beginDate != null) {
                            codePrivelege = "4"
                            val intent = Intent().apply {
                                putExtra("benefit_code", codePrivelege)
                                putExtra("document_id", documentId)
                                putExtra("title", serviceViewModel.listBenefits.firstOrNull { b -> b.typeBenefit == "orphans" }?.nameBenefit ?: "")
                                putExtra("key", key)
                            }
                            activity?.let {
                                it.setResult(Activity.RESULT_OK, intent)
                                it.finish()
                            }
                        }
                    }

                    is DynamicServiceResult.ChildInvalids -> {
                        // This branch always shows the error dialog, so "disabled children" never
                        // finishes with a result.
                        context?.let {
                            showDialogMessageWithTitleAndListener(it, "Ошибка", "Даннная льгота не потвердилась") { _, _ ->
                                activity?.onBackPressed()
                            }
                        }
                    }

                    else -> {}
                }
            })
        }
    }

    private fun setAdapter(list: List<BenefitsS001>) {
        Adapter<BenefitsS001>(R.layout.row_item_text_with_underline, list).apply {
            // Fires for taps on R.id.text, which convert registers as a child click view.
            setOnItemChildClickListener { adapter, view, position ->
                list[position].typeBenefit?.let {
                    when (it) {
                        "children_of_soldiers" -> {
                            logger("docId", documentId.toString())
                            // Document-based benefits need documentId. For example,
                            // "large_families" with documentId "d1" finishes with benefit_code
                            // "5", document_id "d1" and the row's name as title.
                            if (documentId == null) {
                                showMustUploadDocument()
                            } else {
                                succesDocument("1", list[position].nameBenefit ?: "")
                            }
                        }

                        "large_families" -> {
                            if (documentId == null) {
                                showMustUploadDocument()
                            } else {
                                succesDocument("5", list[position].nameBenefit ?: "")
                            }
                        }
                        "afghans" -> {
                            if (documentId == null) {
                                showMustUploadDocument()
                            } else {
                                succesDocument("6", list[position].nameBenefit ?: "")
                            }
                        }

                        "without_benefits" -> {
                            // No benefit_code or document_id is sent for this choice, only title
                            // and key.
                            val intent = Intent().apply {
                                putExtra("title", list[position].nameBenefit)
                                putExtra("key", key)
                            }
                            activity?.let {
                                it.setResult(Activity.RESULT_OK, intent)
                                it.finish()
                            }
                        }

                        "disabled children" -> {
                            // These three types only start a check; the outcome comes back through
                            // the liveData observer in setData.
                            serviceViewModel.checkInvalidChildren(childIin ?: "")
                        }
                        "orphans" -> {
                            serviceViewModel.checkOrphans(childIin ?: "")
                        }

                        "without_parental_care" -> {
                            serviceViewModel.checkChildrenWithoutParentalCare(childIin ?: "")
                        }


                    }
                }
            }
            // Requires recyclerView to be bound already; bindViews sets it just before calling
            // this method.
            recyclerView!!.adapter = this
        }
    }

    private fun showMustUploadDocument() {
        context?.let {
            // Confirming the dialog goes back rather than leaving the user on the list.
            showDialogMessageWithTitleAndListener(
                it,
                "Внимание",
                "Чтобы продолжить нужно загрузить домент, потверждающий данную льготу"
            ) { _, _ ->
                activity?.onBackPressed()
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so the field keeps its earlier value.
     */
    private fun succesDocument(codePrivelege: String, title: String) {
        val intent = Intent().apply {
            putExtra("benefit_code", codePrivelege)
            putExtra("document_id", documentId)
            putExtra("title", title)
            putExtra("key", key)
        }
        // Without an attached activity, nothing is returned and nothing finishes.
        activity?.let {
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    private fun showError() {
        context?.let {
            // Shows the same title and message as the Error and ChildInvalids branches.
            showDialogMessageWithTitleAndListener(it, "Ошибка", "Даннная льгота не потвердилась") { _, _ ->
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Although generic, it renders only BenefitsS001 items; rows of any other type stay blank and
     * unclickable.
     */
    inner class Adapter<T> constructor(layoutId: Int, data: List<T>) : BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder?, item: T) {
            if (item is BenefitsS001) {
                // addOnClickListener routes taps on the text to setOnItemChildClickListener rather
                // than to an item click listener.
                helper?.setText(R.id.text, item.nameBenefit)
                    ?.addOnClickListener(R.id.text)
            }
        }
    }
}
