/*
 * Shows the status of one request: the request body and an update link come from the fragment
 * arguments, and the view model reports the result. onViewCreated binds the toolbar, icon, date
 * and person fields, then subscribe registers an observer and calls refreshState. refreshState
 * asks the view model to update the payment status through the link. The view model then emits
 * states: loading is shown or hidden, a PaymentStatusResult fills the status title and document
 * list, and ShareDocuments is handed to the sharing extension. The toolbar's reload item calls
 * refreshState again, so one observer handles every later result.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation

import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.request.RequestListener

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.sharePdfDocuments
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter
import kz.fenvomex.mgov.features.services.p4007.model.BaseRequestBody
import kz.fenvomex.mgov.features.services.p4007.model.GenerateXMLResult
import kz.fenvomex.mgov.features.services.p4007.model.PayloadItem
import kz.fenvomex.mgov.features.services.p4007.model.UIParam
import kz.fenvomex.mgov.features.services.p4007.presentation.widget.DocumentItemWidget
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel

/**
 * Build it through create so the arguments carry a parcelable under BASE_REQUEST and a string
 * under UPDATE_LINK.
 */
class StatusPageFragment : BaseFragment(R.layout.fragment_service_p4007_status_page), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set from the arguments in onViewCreated; if it is missing, the toolbar title becomes "№
     * null".
     */
    private var baseRequestBody: BaseRequestBody? = null
    private var xml: GenerateXMLResult? = null
    private lateinit var toolbar: MGovToolbar

    private lateinit var serviceIcon: ImageView
    private lateinit var date: TextView
    private lateinit var statusTitle: TextView
    private lateinit var documentListTitle: TextView
    private lateinit var documentList: LinearLayout
    private lateinit var shareView: TextView

    /**
     * Built lazily on first access, which happens in onViewCreated, so viewModelFactory must
     * already be injected by then; the model is scoped to this fragment.
     */
    private val serviceViewModel: DriverLicenseViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(DriverLicenseViewModel::class.java)
    }

    /**
     * Read from the arguments on every access; when it is null, refreshState sends no request.
     */
    private val updateLink: String? get() = arguments?.getString(UPDATE_LINK)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        baseRequestBody = arguments?.getParcelable(BASE_REQUEST)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setTitle("№ ${baseRequestBody?.requestNumber}")
        toolbar.setNavigationOnClickListener { close() }
        // The reload action reruns refreshState, so a new status request is made and its result
        // arrives through the same observer.
        toolbar.addItem(
            8,
            "№ ${baseRequestBody?.requestNumber}",
            R.drawable.ic_reload
        ) {
            refreshState()
        }

        serviceIcon = view.findViewById(R.id.service_icon)
        GlideApp.with(this)
            .`as`(PictureDrawable::class.java)
            .placeholder(R.drawable.ic_circle_place_holder)
            .listener(SvgSoftwareLayerSetter() as RequestListener<PictureDrawable?>)
            .load(
                GlideUrl(
                    "https://beta.egov.kz/uploads/2019/10/29/446b9dfed75c63949a35e66e2891f1d6_original.1365.svg",
                    (activity?.application as MGovApp).lazyHeader as Headers
                )
            )
            .into(serviceIcon)

        date = view.findViewById(R.id.date)
        // Shows the device time when the view is created, not a time taken from the response, and
        // uses the default locale for month names.
        date.text = SimpleDateFormat("HH:mm, dd MMMM yyyy").format(Date())
        statusTitle = view.findViewById(R.id.status_title)
        documentListTitle = view.findViewById(R.id.documentListTitle)
        documentList = view.findViewById(R.id.documentList)
        shareView = view.findViewById(R.id.share_view)

        // Both lookups are nullable, so the ?. skips the assignment if the layout has no such
        // view.
        val fio: TextView? = view.findViewById(R.id.fio)
        fio?.text = serviceViewModel.getFio()

        val iin: TextView? = view.findViewById(R.id.iin)
        iin?.text = serviceViewModel.getIin()

        subscribe()
    }

    private fun subscribe() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed;
        // unlisted state types fall into the empty else.
        serviceViewModel.liveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DriverLicenseViewModel.State.ShowLoading -> showProgress()
                is DriverLicenseViewModel.State.HideLoading -> dismissProgress()
                is DriverLicenseViewModel.State.PaymentStatusResult -> {
                    // Params are handled in list order, and ids other than "statusView" and
                    // "checkList" are ignored.
                    event.param.forEach { param ->
                        when (param.id) {
                            "statusView" -> {
                                statusView(param)
                            }
                            "checkList" -> {
                                if (!param.payloadItem.isNullOrEmpty())
                                    checkDocument(param.payloadItem)
                            }
                        }
                    }
                }
                is DriverLicenseViewModel.State.ShareDocuments -> {
                    sharePdfDocuments(event.documents)
                }
                else -> {}
            }
        }
        // Called after observe so that the first request's result already has a listener.
        refreshState()
    }

    private fun statusView(param: UIParam) {
        statusTitle.text = param.title
        // Only "ACCEPTED" recolours the title; any other value keeps whatever colour the view
        // already has.
        when (param.value) {
            "ACCEPTED" -> statusTitle.setTextColor(ContextCompat.getColor(
                requireContext(),
                R.color.statusGreenColor
            ))
            "IN_PROCESSING" -> {
            }
        }
    }

    /**
     * The caller passes only non-empty lists, since first() and last() throw on an empty one. With
     * a single item, both share arguments come from that item.
     */
    private fun checkDocument(params: List<PayloadItem>) {
        documentList.visibility = View.VISIBLE
        documentListTitle.visibility = View.VISIBLE

        shareView.visibility = View.VISIBLE
        shareView.setOnClickListener {
            // Each value must be a String, or the cast throws on tap; each new result replaces
            // this listener.
            serviceViewModel.shareDocuments(params.first().value as String, params.last().value as String)
        }

        // Rows are cleared first, so a reload that delivers the list again does not duplicate
        // them.
        documentList.removeAllViews()
        params.forEach { item ->
            val documentView = DocumentItemWidget(
                item,
                context = requireContext(),
                object : DocumentItemWidget.DocumentAction {
                    // Tapping a row opens its URL through the view model.
                    override fun onSelected(url: String) {
                        serviceViewModel.showDocument(url)
                    }

                    override fun onFailed() {
                    }
                })

            documentList.addView(documentView)
        }
    }

    private fun refreshState() {
        updateLink?.let { serviceViewModel.updatePaymentStatus(it) }
    }

    private fun close() {
        // The host must be a BaseActivity or this cast throws; back handling runs before the
        // closing animation.
        val contextActivity = activity as BaseActivity
        contextActivity.onBackPressed()

        contextActivity.closeWithAnimation()
    }

    companion object {
        /**
         * Both keys are prefixed with the package and class name so they cannot collide with other
         * argument keys.
         */
        const val BASE_REQUEST = "kz.fenvomex.mgov.features.services.p4007.presentation#StatusPageFragment.BASE_REQUEST"
        const val UPDATE_LINK = "kz.fenvomex.mgov.features.services.p4007.presentation#StatusPageFragment.updateLink"

        /**
         * The bundle is stored as given; a null bundle leaves both the request body and the link
         * null.
         */
        fun create(bundle: Bundle?) = StatusPageFragment().apply {
            arguments = bundle
        }
    }
}
