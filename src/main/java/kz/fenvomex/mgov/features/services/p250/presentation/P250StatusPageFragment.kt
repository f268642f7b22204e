/*
 * Shows the status of one request. It reads the request number from its arguments and asks the
 * activity-scoped P250ViewModel to load the status. When statusLiveData emits, it fills the date,
 * applicant and status views. A second observer shows or hides a LoadingDialog as the loading
 * state changes. Both observers follow the view lifecycle.
 */
package kz.fenvomex.mgov.features.services.p250.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.LoadingDialog
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.features.services.p250.data.ParamsResponse
import kz.fenvomex.mgov.features.services.p250.viewModels.P250ViewModel

class P250StatusPageFragment : BaseFragment(), Injectable {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private var toolbar: MGovToolbar? = null

	private var serviceName: TextView? = null
	private var date: TextView? = null
	private var applicant: TextView? = null
	private var statusTitle: TextView? = null

	private var loadingDialog: LoadingDialog? = null

	private var statusCode: String = ""

	/**
	 * Scoped to the host activity, so fragments in the same activity share one instance. It is
	 * created on first access, after viewModelFactory is injected.
	 */
	private val p250ViewModel: P250ViewModel by lazy {
		ViewModelProvider(requireActivity(), viewModelFactory).get(P250ViewModel::class.java)
	}

	private fun initializeViews(view: View) {
		toolbar = view.findViewById(R.id.toolbar)
		serviceName = view.findViewById(R.id.p250_service_name)
		date = view.findViewById(R.id.p250_date)
		applicant = view.findViewById(R.id.p250_applicant)
		statusTitle = view.findViewById(R.id.p250_status_title)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		loadingDialog = LoadingDialog(requireContext())
		initializeViews(view)
		// Casts the host to BaseActivity, finishes it, then plays the closing slide animation.
		toolbar?.setNavigationOnClickListener {
			(activity as BaseActivity).apply {
				finish()
				closeWithAnimation()
			}
		}

		val requestNumber = arguments?.getString("requestNumber")
		// A missing requestNumber argument is sent as an empty string.
		p250ViewModel.getStatus(requestNumber.orEmpty())
		p250ViewModel.statusLiveData.observe(viewLifecycleOwner) {
			processStatuses(it.params.toMutableList())
		}

		p250ViewModel.loadingStateLiveData.observe(viewLifecycleOwner, Observer { loadingState ->
			loadingState?.let {
				when (it) {
					P250ViewModel.LoadingState.SHOW_LOADING -> {
						loadingDialog?.showLoading()
					}
					P250ViewModel.LoadingState.HIDE_LOADING -> {
						loadingDialog?.hideLoading(false)
					}
					else -> {
					}
				}
			}
		})
	}


	/**
	 * Takes epoch milliseconds and formats them in the default locale and time zone. For example,
	 * 86400000 gives "02.01.1970" in UTC.
	 */
	fun getTime(time: Long): String {
		val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
		val netDate = Date(time)
		return sdf.format(netDate)
	}

	/**
	 * Items are handled in list order, so a later item with the same id overwrites an earlier
	 * one's text. "checkList" and unknown ids change nothing.
	 */
	fun processStatuses(statuses: List<ParamsResponse>) {
		statuses.forEach { statusesResponse ->
				when (statusesResponse.id) {
					"statusView" -> {
						statusTitle?.text = statusesResponse.title
						statusesResponse.payload.forEach {
							val dateValue = it.value
							// Only a "createdDate" entry with a non-null value sets the date; its
							// value is read as milliseconds.
							if (it.id == "createdDate" && dateValue != null) {
								date?.text = getTime(dateValue.toLong())
							}
						}
					}
					"serviceSubject" -> {
						// Built from a string resource that takes the item title as its argument.
						applicant?.text = getString(R.string.p1818_status_page_applicant, statusesResponse.title)
					}
					"checkList" -> {
					}
				}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_p250_status_page, container, false)
	}

	companion object {
		fun newInstance(data: Bundle?): P250StatusPageFragment {
			val fragment = P250StatusPageFragment()
			fragment.arguments = data
			return fragment
		}
	}
}
