/*
 * Shows the passport screen for a video-consultation service and lets the user start a video call
 * about it. After the view is created, the fragment reads the service id from its arguments, asks
 * the shared ServicesViewModel for the profile and the service info, and reacts to each State it
 * emits. The profile result triggers a client-id request, so profileData and clientID are filled
 * in that order, and both are read later when the call button builds the widget. fillData hides
 * each detail section whose content is empty.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.passport

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.GetServiceInfoVideoConQuery
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.core.AppSettings
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.databinding.FragmentVideoServicePassportBinding
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel
import kz.weldatra.widget.webview.core.Widget
import kz.weldatra.widget.webview.core.models.Call
import kz.weldatra.widget.webview.core.models.DynamicAttrs
import kz.weldatra.widget.webview.core.models.Language
import kz.weldatra.widget.webview.core.models.Location
import kz.weldatra.widget.webview.core.models.User

/**
 * Service passport for VideoCON.
 */
class VideoServicePassportFragment : BaseFragment(), Injectable {
    /**
     * Holds the inflated layout; it is set in onCreateView and stays null before that.
     */
    private var _binding: FragmentVideoServicePassportBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView has run throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var serviceId: String? = null
    /**
     * Stays empty until a ClientIdResult arrives, and launchWidget uses emptiness to choose
     * whether the user is sent with an external id.
     */
    private var clientID: String = ""
    private var profileData: ProfileData? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first use with the injected factory, so viewModelFactory must already be injected
     * when setData first touches it.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ServicesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoServicePassportBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        // The id comes from the "serviceId" argument that newInstance's bundle must carry; it is
        // null when the key or the bundle is absent.
        serviceId = arguments?.getString("serviceId")
        // The listener reads serviceId and the profile state at click time, so it uses whatever
        // data has arrived by then.
        binding.callBtn.setOnClickListener { launchWidget(view.context, serviceId.toString()) }
        binding.ivBackButton.setOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }
        binding.tvMore.setOnClickListener {
            // Toggles between three lines and unlimited lines; any maxLines other than 3 collapses
            // back to 3.
            if (binding.tvDescription.maxLines == 3) {
                binding.tvDescription.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvDescription.maxLines = 3
            }
        }
    }

    private fun setData() {
        // The profile is requested first because its result is what triggers the client-id request
        // below.
        viewModel.getProfileData()
        viewModel.getServiceInfoVideoCon(serviceId)

        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ServicesViewModel.State.ShowLoading -> showProgress()
                is ServicesViewModel.State.HideListLoading -> dismissProgress()
                is ServicesViewModel.State.ServicePassportVideoCon -> fillData(it.service)
                is ServicesViewModel.State.LocalProfileResult -> {
                    // The profile is kept for launchWidget even when it is null, and a client id
                    // is requested only for a non-null profile.
                    profileData = it.profileData
                    it.profileData?.let {
                        viewModel.getClientID(it)
                    }
                }
                is ServicesViewModel.State.ClientIdResult -> {
                    // Any null along the customer-id chain leaves clientID empty, which sends
                    // later calls down the branch without an external id.
                    clientID = it.clientInfo?.data?.customer?.id?.toString().orEmpty()
                }

                else -> { /* No-op */ }
            }
        }
    }

    @Suppress("LongMethod")
    private fun fillData(service: GetServiceInfoVideoConQuery.Uslugi_video_con) {
        // Counts how many of the four optional sections, namely recipients, providers, location
        // and additional info, were hidden.
        var emptyData = 0
        binding.apply {
            tvFullTitle.text = service.name()

            val spanned = HtmlCompat.fromHtml(service.video_con() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // trimEnd drops trailing whitespace left by the HTML conversion, so markup that
            // renders to nothing but blank space counts as empty.
            val description = spanned.trimEnd()
            // The description is not counted in emptyData; when it is empty only its text view is
            // hidden.
            if (description.isNotEmpty()) {
                tvDescription.text = description
                tvMore.visibility = View.VISIBLE
            } else {
                tvDescription.visibility = View.GONE
            }

            // A null userTypes list gives an empty string through orEmpty, so the section is
            // hidden just as for an empty list.
            val recipients = service.userTypes()?.joinToString(prefix = "", postfix = "", separator = ", ") {
                it.name().toString()
            }.orEmpty()
            if (recipients.isNotEmpty()) {
                tvServiceRecipients.text = recipients
            } else {
                emptyData++
                view1.visibility = View.GONE
                tvRecipients.visibility = View.GONE
                tvServiceRecipients.visibility = View.GONE
            }

            // Providers and places are joined one per line, while recipients above are joined with
            // commas.
            val providers = service.organization()?.joinToString(prefix = "", postfix = "", separator = "\n") {
                it.name().toString()
            }.orEmpty()
            if (providers.isNotEmpty()) {
                tvServiceProviders.text = providers
            } else {
                emptyData++
                view2.visibility = View.GONE
                tvProviders.visibility = View.GONE
                tvServiceProviders.visibility = View.GONE
            }

            val places = service.places()?.joinToString(prefix = "", postfix = "", separator = "\n") {
                it.name().toString()
            }.orEmpty()
            if (places.isNotEmpty()) {
                tvServiceLocation.text = places
            } else {
                emptyData++
                view3.visibility = View.GONE
                tvLocation.visibility = View.GONE
                tvServiceLocation.visibility = View.GONE
            }

            val additionalInfo = service.additionalinfo().orEmpty()
            val spannedAdditional = HtmlCompat.fromHtml(additionalInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val result = spannedAdditional.trimEnd()
            if (result.isNotEmpty()) {
                tvServiceAdditional.text = result
                // Makes links produced by the HTML conversion respond to taps.
                tvServiceAdditional.movementMethod = LinkMovementMethod.getInstance()
            } else {
                emptyData++
                view4.visibility = View.GONE
                tvAdditional.visibility = View.GONE
                tvServiceAdditional.visibility = View.GONE
            }

            // For example, if recipients and places are empty, emptyData is 2 and the divider
            // stays; only when all four sections are hidden does it reach DATA_COUNT and view5 is
            // hidden.
            if (emptyData == DATA_COUNT) {
                view5.visibility = View.GONE
            }

            // Show FAQs list
            val faq = service.faq()
            // A null or empty FAQ list hides the FAQ title and leaves the list without an adapter.
            if (!faq.isNullOrEmpty()) {
                initAdapter(faq)
            } else {
                tvFaqTitle.visibility = View.GONE
            }
        }
    }

    private fun initAdapter(faq: List<GetServiceInfoVideoConQuery.Faq>) {
        binding.rvFaq.adapter = VideoServiceFaqAdapter(faq)
        // Each call to initAdapter adds one divider decoration to the list.
        binding.rvFaq.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    private fun launchWidget(context: Context, code: String) {
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
        // The birthday text must start with a date in dd.MM.yyyy form, otherwise parse throws
        // ParseException; a missing profile or birthday yields a null date.
        val dateConverted = profileData?.birthday?.let { simpleDateFormat.parse(it.toString()) }
        // Maps the device language to a widget language, falling back to Kazakh for anything other
        // than English, Kazakh or Russian.
        val lang = when (Locale.getDefault().language) {
            "en" -> Language.ENGLISH
            "kk" -> Language.KAZAKH
            "ru" -> Language.RUSSIAN
            else -> Language.KAZAKH
        }

        // The two branches build the same call; they differ only in the User. With a client id it
        // adds externalId and an "external_id" attribute, and toLong needs clientID to be plain
        // decimal digits.
        if (clientID.isNotEmpty()) {
            val widget = Widget
                .Builder
                .VideoCall(context)
                .setLoggingEnabled(true)
                .setUrl(AppSettings.url("https://videocall.example/widget/video-call"))
                .setLanguage(lang)
                .setCall(
                    Call(
                        "android.mobile.portal.example",
                        Call.Type.VIDEO,
                        "videotson",
                        Location(
                            0.0,
                            0.0
                        ),
                        DynamicAttrs(pairs = arrayOf("service_code" to code))
                    )
                )
                .setUser(
                    User(
                        externalId = clientID.toLong(),
                        firstName = profileData?.firstname,
                        lastName = profileData?.lastname,
                        dateOfBirth = dateConverted,
                        pin = profileData?.iin,
                        phone = profileData?.phone,
                        attrs = DynamicAttrs(pairs = arrayOf("external_id" to clientID))
                    )
                )

            widget.launch()
        } else {
            val widget = Widget
                .Builder
                .VideoCall(context)
                .setLoggingEnabled(true)
                .setUrl(AppSettings.url("https://videocall.example/widget/video-call"))
                .setLanguage(lang)
                .setCall(
                    Call(
                        "android.mobile.portal.example",
                        Call.Type.VIDEO,
                        "videotson",
                        Location(
                            0.0,
                            0.0
                        ),
                        DynamicAttrs(pairs = arrayOf("service_code" to code))
                    )
                )
                .setUser(
                    User(
                        firstName = profileData?.firstname,
                        lastName = profileData?.lastname,
                        dateOfBirth = dateConverted,
                        pin = profileData?.iin,
                        phone = profileData?.phone
                    )
                )

            widget.launch()
        }
    }

    companion object {
        /**
         * Number of optional sections that fillData counts in emptyData.
         */
        private const val DATA_COUNT = 4
        /**
         * Arguments should hold a "serviceId" string, which bindViews reads when the view is
         * created.
         */
        fun newInstance(data: Bundle? = null) = VideoServicePassportFragment().apply {
            arguments = data
        }
    }
}
