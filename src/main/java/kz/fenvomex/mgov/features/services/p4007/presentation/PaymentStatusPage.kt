/*
 * Shows a payment status screen for one request and moves it through a payment check, PIN signing
 * and XML generation. When the view is created, it reads the request body and update link from the
 * fragment arguments and fills the header views. It then observes the view model and asks it for
 * the payment status. A PAID status reveals the continue button, which opens the PIN screen for a
 * result. The returned PIN goes to signing, a sign result starts XML generation, and an XML result
 * opens the status page in a container activity.
 */
package kz.fenvomex.mgov.features.services.p4007.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.model.GlideUrl
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.di.modules.GlideApp
import kz.fenvomex.mgov.core.di.modules.GlideRequest
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.core.utils.glide.SvgSoftwareLayerSetter
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity
import kz.fenvomex.mgov.features.services.p4007.model.BaseRequestBody
import kz.fenvomex.mgov.features.services.p4007.model.GenerateXMLResult
import kz.fenvomex.mgov.features.services.p4007.model.UIParam
import kz.fenvomex.mgov.features.services.p4007.viewmodel.DriverLicenseViewModel

class PaymentStatusPage : BaseFragment(), Injectable {

    private var baseRequestBody: BaseRequestBody? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var xml: GenerateXMLResult? = null

    /**
     * Created on first access, so it must not be read before the injected factory is set, or the
     * uninitialised lateinit factory throws.
     */
    private val serviceViewModel: DriverLicenseViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(DriverLicenseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_service_p4007_payment_status_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments are missing or hold no parcel under this key; the continue
        // button then does nothing and no XML can be generated.
        baseRequestBody = arguments?.getParcelable(BASE_REQUEST)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.title =  String.format("№ %s", baseRequestBody?.requestNumber)
        (toolbar as MGovToolbar).setNavigationOnClickListener { close() }
        // Adds a reload action to the toolbar; tapping it repeats the payment status request
        // through refreshState.
        toolbar.addItem(
                id = 8,
                title = String.format("№ %s", baseRequestBody?.requestNumber),
                drawable = R.drawable.ic_reload
        ) { refreshState() }

        serviceIcon = view.findViewById(R.id.service_icon)
        val requestBuilder: GlideRequest<PictureDrawable> = GlideApp
            .with(this)
            .`as`(PictureDrawable::class.java)
            .placeholder(R.drawable.ic_circle_place_holder)
            .listener(SvgSoftwareLayerSetter())
        requestBuilder.load(GlideUrl("https://beta.egov.kz/uploads/2019/10/29/446b9dfed75c63949a35e66e2891f1d6_original.1365.svg",(activity?.application as MGovApp).lazyHeader)).into(serviceIcon)
        date = view.findViewById(R.id.date)
        // Shows the moment the view is created, not a time taken from the request, formatted with
        // the device's default locale.
        date.text = SimpleDateFormat("HH:mm, dd MMMM yyyy").format(Date())
        continueButton = view.findViewById(R.id.continueButton)
        // Signing only starts when a request body was passed in, because the XML step that follows
        // a sign result needs it.
        continueButton.setOnClickListener {
            if (baseRequestBody != null) {
                callPinCodeFragment()
            }
        }
        // Name and IIN are read from the view model once here and are not refreshed by later
        // states.
        view.findViewById<TextView>(R.id.fio)?.text = serviceViewModel.getFio()
        view.findViewById<TextView>(R.id.iin)?.text = serviceViewModel.getIin()


        subscribe()
    }

    /**
     * Acts only on a successful return from the PIN screen started by callPinCodeFragment; any
     * other request code or a cancelled result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 144 is the request code of the PIN confirmation screen
        if (resultCode == Activity.RESULT_OK && requestCode == RequestsConstants.SIGN_DOCUMENT) {
            // Null data or a missing extra gives an empty PIN; a blank PIN still reaches signInfo,
            // but with its second argument set to true.
            val pin = data?.getStringExtra("pin_code") ?: ""
            if (pin.isNotBlank()) {
                serviceViewModel.signInfo(pin)
            }else{
                serviceViewModel.signInfo(pin, true)
            }
        }
    }

    private fun subscribe() {
        // Bound to the view lifecycle so updates stop when the view is destroyed; states other
        // than the five listed are ignored.
        serviceViewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is DriverLicenseViewModel.State.ShowLoading -> showProgress()
                is DriverLicenseViewModel.State.HideLoading -> dismissProgress()
                is DriverLicenseViewModel.State.PaymentStatusResult -> onPaymentStatusResult(it.param.toMutableList())
                is DriverLicenseViewModel.State.GenerateXmlStatusResult -> onGenerateXmlStatusResult()
                is DriverLicenseViewModel.State.SignResult -> onSignResult()
                else -> {}
            }
        })
        // Issued only after the observer is registered, so the status result is handled by this
        // page.
        refreshState()
    }

    private lateinit var toolbar: MGovToolbar
    private lateinit var serviceIcon: ImageView
    /**
     * Does nothing when no update link was passed in the arguments, so the page then never
     * requests a status, even from the reload action.
     */
    private fun refreshState() = updateLink?.let { serviceViewModel.updatePaymentStatus(it) }
    /**
     * Runs the host's back handling, then its close animation; both casts fail if the host is not
     * a BaseActivity.
     */
    private fun close() {
        (activity as BaseActivity).onBackPressed()
        (activity as BaseActivity).closeWithAnimation()
    }

    /**
     * Checks every parameter; only an item with id statusView and value PAID makes the continue
     * button visible.
     */
    private fun onPaymentStatusResult(param: MutableList<UIParam>) {
        param.forEach {
            if (it.id == "statusView") {
                if (it.value == "PAID") {
                    continueButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Read from the arguments on each access rather than cached.
     */
    private val updateLink get() = arguments?.getString(UPDATE_LINK)

    companion object {
        // Callers pass a bundle keyed by BASE_REQUEST and UPDATE_LINK; both entries may be absent.
        fun create(args: Bundle?) = PaymentStatusPage().also { it.arguments = args }
        const val BASE_REQUEST =
            "kz.fenvomex.mgov.features.services.p4007.presentation#PaymentStatusPage.BASE_REQUEST"
        const val UPDATE_LINK =
            "kz.fenvomex.mgov.features.services.p4007.presentation#PaymentStatusPage.updateLink"
    }
    private lateinit var date: TextView
    private lateinit var continueButton: Button

    /**
     * Starts the PIN screen in signing mode for a result, which comes back to onActivityResult
     * under the same request code.
     */
    private fun callPinCodeFragment() {
        val intent = Intent(context, PinCodeActivity::class.java)
        val bundle = Bundle()
        bundle.putString("SCREEN", "PIN_CODE_SIGN")
        bundle.putBoolean("signDocument", true)
        intent.putExtras(bundle)
        startActivityForResult(intent, RequestsConstants.SIGN_DOCUMENT)
    }

    private fun onGenerateXmlStatusResult() {
        val bundle = Bundle().apply {
            // Passes the same update link and request body on, under keys named for
            // StatusPageFragment rather than this page's own constants.
            putString("kz.fenvomex.mgov.features.services.p4007.presentation#StatusPageFragment.updateLink", updateLink)
            putString("SCREEN", "DRIVER_LICENSE_STATUS_PAGE")
            putParcelable("kz.fenvomex.mgov.features.services.p4007.presentation#StatusPageFragment.BASE_REQUEST", baseRequestBody)
        }
        ContainerActivity.start(this@PaymentStatusPage, bundle, null, NavigationAnimation.SLIDE_UP)
    }
    /**
     * Logs the body and starts XML generation; with no body nothing happens and the flow stops
     * here.
     */
    private fun onSignResult() {
        logger("base_req_body",baseRequestBody.toString())
        baseRequestBody?.let { serviceViewModel.generateXML(it) }
    }
}
