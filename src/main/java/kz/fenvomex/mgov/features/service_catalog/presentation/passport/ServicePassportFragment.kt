/*
 * Shows one service's passport. The fragment reads a service id from its arguments, asks
 * ServicesViewModel for the service info, and fills the screen when the ViewModel's LiveData emits
 * a ServicePassport state. Loading states from the same LiveData show or dismiss the progress
 * indicator. Each text section (recipients, providers, locations, cost, time, result, additional
 * info) is either filled or hidden together with its divider and heading, and a FAQ list goes to
 * ServiceFaqAdapter when present. The view binding exists only between onCreateView and
 * onDestroyView, so every step that touches views must run inside that window.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.passport

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import javax.inject.Inject
import kz.fenvomex.mgov.GetServiceInfoQuery
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.databinding.FragmentServicePassportBinding
import kz.fenvomex.mgov.features.service_catalog.presentation.ServicesViewModel

class ServicePassportFragment : BaseFragment(), Injectable {
    private var _binding: FragmentServicePassportBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView or after
     * onDestroyView clears the field.
     */
    private val binding get() = _binding!!

    /**
     * Read from the "serviceId" argument in bindViews. It stays null when the fragment was created
     * without arguments or without that key, and is then passed to getServiceInfo unchanged.
     */
    private var serviceId: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access in setData, after onViewCreated; viewModelFactory must already be
     * injected by then or the lateinit access throws.
     */
    private val viewModel: ServicesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ServicesViewModel::class.java)
    }

    companion object {
        /**
         * The given bundle becomes the arguments as is; bindViews expects a "serviceId" string in
         * it.
         */
        fun newInstance(data: Bundle? = null) =
            ServicePassportFragment().apply {
                arguments = data
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentServicePassportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself lives on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress indicator is shown before the request is made; it is dismissed only when
        // the LiveData emits HideListLoading.
        showProgress()

        bindViews()
        setData()
    }

    private fun bindViews() {
        serviceId = arguments?.getString("serviceId")

        // The host activity must be a BaseActivity, or this cast throws on tap.
        binding.ivBackButton.setOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }

        binding.tvMore.setOnClickListener {
            // Toggles between a three-line clamp and no limit: 3 becomes Int.MAX_VALUE, and any
            // other value, including a different initial value from the layout, becomes 3.
            binding.tvDescription.maxLines = if (binding.tvDescription.maxLines == 3) {
                Int.MAX_VALUE
            } else {
                3
            }
        }
    }

    private fun setData() {
        // The request starts before observing. LiveData hands its latest value to a newly active
        // observer, so a result that arrives first is still delivered. Observing with
        // viewLifecycleOwner removes the observer when the view is destroyed, so fillData does not
        // run against a null binding.
        viewModel.getServiceInfo(serviceId)

        viewModel.liveData.observe(viewLifecycleOwner) {
            // Any other ServicesViewModel state is ignored on this screen.
            when (it) {
                is ServicesViewModel.State.ShowLoading -> showProgress()
                is ServicesViewModel.State.HideListLoading -> dismissProgress()
                is ServicesViewModel.State.ServicePassport -> fillData(it.service)
                else -> {}
            }
        }
    }

    private fun fillData(service: GetServiceInfoQuery.Service) {
        binding.tvFullTitle.text = service.fullTitle()

        // A null description is treated as empty. trimEnd drops the trailing whitespace that HTML
        // paragraphs leave, so markup with no visible text ends up empty and hides the section.
        val description = HtmlCompat.fromHtml(
            service.description() ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).trimEnd()

        if (description.isNotEmpty()) {
            binding.tvDescription.text = description
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvMore.visibility = View.VISIBLE
        } else {
            binding.tvDescription.visibility = View.GONE
        }

        // Joins user type names with ", " and adds no separator after the last one: names A and B
        // give "A, B". A null or empty list leaves an empty string, which hides the section below.
        var recipients = ""
        service.userTypes()?.let {
            for ((j, i) in it.withIndex()) {
                recipients += i.name()
                if (j + 1 != it.size) {
                    recipients += ", "
                }
            }
        }

        // Each of the seven sections below adds one here when it is hidden for being empty.
        var visibleItems = 0
        if (recipients.isNotEmpty()) binding.tvServiceRecipients.text = recipients
        else {
            visibleItems += 1
            binding.view1.visibility = View.GONE
            binding.tvRecipients.visibility = View.GONE
            binding.tvServiceRecipients.visibility = View.GONE
        }

        // Same joining as for recipients, but the names are separated by line breaks, so each
        // provider sits on its own line.
        var providers = ""
        service.organization()?.let {
            for ((j, i) in it.withIndex()) {
                providers += i.name()
                if (j + 1 != it.size) {
                    providers += "\n"
                }
            }
        }

        if (providers.isNotEmpty()) binding.tvServiceProviders.text = providers
        else {
            visibleItems += 1
            binding.view2.visibility = View.GONE
            binding.tvProviders.visibility = View.GONE
            binding.tvServiceProviders.visibility = View.GONE
        }

        var locations = ""
        service.places()?.let {
            for ((j, i) in it.withIndex()) {
                locations += i.name()
                if (j + 1 != it.size) {
                    locations += "\n"
                }
            }
        }

        if (locations.isNotEmpty()) binding.tvServiceLocation.text = locations
        else {
            visibleItems += 1
            binding.view3.visibility = View.GONE
            binding.tvLocation.visibility = View.GONE
            binding.tvServiceLocation.visibility = View.GONE
        }

        // Cost, time, result and additional info follow the description's pattern: the HTML is
        // rendered and trailing whitespace trimmed. If nothing is left, the section is hidden
        // along with its divider and heading.
        val cost = HtmlCompat.fromHtml(
            service.service_price() ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).trimEnd()

        if (cost.isNotEmpty()) binding.tvServiceCost.text = cost
        else {
            visibleItems += 1
            binding.view4.visibility = View.GONE
            binding.tvCost.visibility = View.GONE
            binding.tvServiceCost.visibility = View.GONE
        }

        val time = HtmlCompat.fromHtml(
            service.service_time() ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).trimEnd()

        if (time.isNotEmpty()) binding.tvServiceTime.text = time
        else {
            visibleItems += 1
            binding.view5.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.tvServiceTime.visibility = View.GONE
        }

        val result = HtmlCompat.fromHtml(
            service.result_description() ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).trimEnd()

        if (result.isNotEmpty()) binding.tvServiceResult.text = result
        else {
            visibleItems += 1
            binding.view6.visibility = View.GONE
            binding.tvResult.visibility = View.GONE
            binding.tvServiceResult.visibility = View.GONE
        }

        val additional = HtmlCompat.fromHtml(
            service.additionalInfo() ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).trimEnd()

        if (additional.isNotEmpty()) {
            binding.tvServiceAdditional.text = additional
            // Makes links inside the rendered HTML respond to taps.
            binding.tvServiceAdditional.movementMethod = LinkMovementMethod.getInstance()
        } else {
            visibleItems += 1
            binding.view7.visibility = View.GONE
            binding.tvAdditional.visibility = View.GONE
            binding.tvServiceAdditional.visibility = View.GONE
        }

        // All seven sections are hidden
        if (visibleItems == 7) binding.view8.visibility = View.GONE

        val faq = service.faq()

        // A null or empty FAQ list hides the FAQ title instead of creating an adapter.
        if (faq != null && faq.isNotEmpty()) initAdapter(faq)
        else binding.tvFaqTitle.visibility = View.GONE
    }

    private fun initAdapter(faq: List<GetServiceInfoQuery.Faq>) {
        binding.rvFaq.adapter = ServiceFaqAdapter(faq)
        // Draws a divider between the vertically stacked FAQ rows.
        binding.rvFaq.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }
}
